package api.order;

import api.future.Future;
import api.future.OrderResultFutureListener;

import common.Client;

import serialize.Serializer;
import serialize.pojo.OrderResultOption;

import transport.ProtocolHeader;

public class OrderResult extends Client {

    public static final Future<OrderResultFutureListener> future = new Future<>();

    public static Future deal(OrderResultOption option) {
        String body = Serializer.serialize(option);
        // The ORDER_RESULT reply body is parsed into a string map for the listener.
        sendRequest(body, ProtocolHeader.ORDER_RESULT);
        return future;
    }
}
