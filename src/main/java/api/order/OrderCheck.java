package api.order;

import api.future.Future;
import api.future.OrderCheckFutureListener;

import common.Client;

import serialize.Serializer;
import serialize.pojo.option.OrderCheckOption;

public class OrderCheck extends Client {

    public static final Future<OrderCheckFutureListener> future = new Future<>();

    public static Future deal(String gameType, String period) {
        OrderCheckOption option = new OrderCheckOption();
        option.setGameType(gameType);
        option.setPeriod(period);

        String body = Serializer.serialize(option);
        // Type 39. On status 49 the listener gets the reply body as an unparsed string.
        sendRequest(body, (byte) 39);
        return future;
    }

}
