/*
 * Console Receiver: each callback prints its line and then prints the prompt with
 * ClientInfo.username again, because the push can land in the middle of the user's input.
 */
package test;

import api.future.Receiver;

/**
 * Prints what the server pushes and how a reconnection went, then the prompt again.
 */
public class MyReceiver implements Receiver {

    @Override
    public void systemNotice(String content) {
        System.out.println(content);
        System.out.print(ClientInfo.username + " > ");
    }

    @Override
    public void reconnection(boolean success) {
        // Prints one fixed message on success and another on failure.
        System.out.println(success ? "断线重连成功" : "断线重连失败");
        System.out.print(ClientInfo.username + " > ");
    }
}
