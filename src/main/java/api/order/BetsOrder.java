/*
 * Sends a BETS_ORDER request and returns the shared future whose listener Dispatcher.betsOrder
 * calls. deal stores the option in a static field and doBets serializes whatever that field holds,
 * so the assignment must come first.
 */
package api.order;

import api.future.BetsOrderFutureListener;
import api.future.Future;

import common.Client;

import serialize.Serializer;
import serialize.pojo.option.BetsOrderOption;

import transport.ProtocolHeader;

public class BetsOrder extends Client {

    public static final Future<BetsOrderFutureListener> future = new Future<>();
    private static BetsOrderOption option;

    public static Future deal(BetsOrderOption option) {
        BetsOrder.option = option;
        doBets();
        return future;
    }

    private static void doBets() {
        String body = Serializer.serialize(option);
        sendRequest(body, ProtocolHeader.BETS_ORDER);
    }

}
