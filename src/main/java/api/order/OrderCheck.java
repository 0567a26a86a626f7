/*
 * Builds an OrderCheckOption from a game type and period, sends it as an ORDER_CHECK request and
 * returns the future shared by every call. A failed reply reaches the listener as the signed
 * status byte, so a failure byte of 0xFF arrives as -1.
 */
package api.order;

import api.future.Future;
import api.future.OrderCheckFutureListener;

import common.Client;

import serialize.Serializer;
import serialize.pojo.option.OrderCheckOption;

import transport.ProtocolHeader;

public class OrderCheck extends Client {

    public static final Future<OrderCheckFutureListener> future = new Future<>();

    public static Future deal(String gameType, String period) {
        OrderCheckOption option = new OrderCheckOption();
        option.setGameType(gameType);
        option.setPeriod(period);

        String body = Serializer.serialize(option);
        // On SUCCESS the listener gets the reply body as an unparsed string.
        sendRequest(body, ProtocolHeader.ORDER_CHECK);
        return future;
    }

}
