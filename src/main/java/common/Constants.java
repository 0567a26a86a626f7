package common;

public class Constants {
    /**
     * Server endpoint. PORT must match the port the server listens on.
     */
    public static final String HOST = "192.168.1.107";

    public static final int PORT = 20000;

}
