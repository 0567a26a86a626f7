/*
 * Asks for all robots by sending an empty body under ALL_ROBOT through Client.sendRequest and
 * returns the shared static future.
 */
package api.account;

import api.finance.AllRobotFutureListener;
import api.future.Future;

import common.Client;

import transport.ProtocolHeader;

/**
 * 查询所有ai机器人
 */
public class AllRobot extends Client {

    public static final Future<AllRobotFutureListener> future = new Future<>();

    public AllRobot() { }

    public static Future deal(){

        sendRequest("", ProtocolHeader.ALL_ROBOT);

        return future;
    }
}
