package api.order;

import api.future.AllOrderFutureListener;
import api.future.Future;

import common.Client;

import serialize.Serializer;
import serialize.pojo.option.AllBetsOrderOption;

public class AllOrder extends Client {
    public static final Future<AllOrderFutureListener> future = new Future<>();

    public static Future deal(String gameType, String period) {
        AllBetsOrderOption option = new AllBetsOrderOption();
        option.setPeriod(period);
        option.setGameType(gameType);
        String body = Serializer.serialize(option);
        // Type 38 must match the Dispatcher case that turns the reply into a list of Order for
        // this future.
        sendRequest(body, (byte) 38);
        return future;
    }
}
