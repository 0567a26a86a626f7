package api.order;

import api.future.AllOrderFutureListener;
import api.future.Future;

import common.Client;

import serialize.Serializer;
import serialize.pojo.option.AllBetsOrderOption;

import transport.ProtocolHeader;

public class AllOrder extends Client {
    public static final Future<AllOrderFutureListener> future = new Future<>();

    public static Future deal(String gameType, String period) {
        AllBetsOrderOption option = new AllBetsOrderOption();
        option.setPeriod(period);
        option.setGameType(gameType);
        String body = Serializer.serialize(option);
        // ALL_ORDER must match the Dispatcher case that turns the reply into a list of Order for
        // this future.
        sendRequest(body, ProtocolHeader.ALL_ORDER);
        return future;
    }
}
