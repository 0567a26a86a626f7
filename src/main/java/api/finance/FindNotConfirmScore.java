/*
 * Requests unconfirmed score conversions by sending an empty body under FIND_NOT_CONFIRM through
 * Client.sendRequest, and returns the shared static future.
 */
package api.finance;

import api.future.FindNotConfirmScoreFutureListener;
import api.future.Future;

import common.Client;

import transport.ProtocolHeader;

/**
 * 描述：获取代理商级下所有未确认的额度转换额度
 */
public class FindNotConfirmScore extends Client {


    public static final Future<FindNotConfirmScoreFutureListener> future = new Future<>();


    public static Future deal(){

        sendRequest( "", ProtocolHeader.FIND_NOT_CONFIRM);

        return future;
    }
}
