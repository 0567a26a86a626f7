package api.order;

import api.future.Future;
import api.future.MainTableFutureListener;

import common.Client;

import serialize.Serializer;
import serialize.pojo.option.MainTableVoOption;

public class MainTable extends Client {
    public static final Future<MainTableFutureListener> future = new Future<>();

    public static Future deal(MainTableVoOption opt) {
        String content = Serializer.serialize(opt);
        // The type 29 reply is a list that Dispatcher converts element by element to MainTableVo.
        sendRequest(content, (byte) 29);
        return future;
    }
}
