/*
 * Serializes a SendBillOption, sends it as a SEND_BILL request and returns the one shared future;
 * on failure Dispatcher.sendBill gives its listener the signed status byte, not the unsigned
 * value.
 */
package api.order;

import api.future.Future;
import api.future.SendBillFutureListener;

import common.Client;

import serialize.Serializer;
import serialize.pojo.option.SendBillOption;

import transport.ProtocolHeader;

public class SendBill extends Client {

    public static final Future<SendBillFutureListener> future = new Future<>();

    public static Future deal(SendBillOption option){
        String content = Serializer.serialize(option);
        // A successful reply passes the raw body string to the listener.
        sendRequest(content, ProtocolHeader.SEND_BILL);
        return future;
    }
}
