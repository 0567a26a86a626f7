/*
 * Entry point that builds the client and runs its console loop until input ends.
 */
package test;

/**
 * Description:
 *  启动器
 */
public class Launcher {
    public static void main(String[] args){
        ClientStrap strap = new ClientStrap();
        strap.startCommandLine();
    }
}
