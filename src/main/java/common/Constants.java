package common;

public class Constants {
    /**
     * Server endpoint, read from the system properties host and port. PORT must match the port
     * the server listens on.
     */
    public static final String HOST = System.getProperty("host", "192.168.1.107");

    public static final int PORT = Integer.getInteger("port", 20000);

}
