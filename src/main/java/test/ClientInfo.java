/*
 * Static session state: login fills both fields, and every prompt prints the username.
 */
package test;

import serialize.pojo.Account;

public class ClientInfo {
    public static String username = "";
    public static Account account = null;
}
