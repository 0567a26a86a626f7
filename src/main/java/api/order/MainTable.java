package api.order;

import api.future.Future;
import api.future.MainTableFutureListener;

import common.Client;

import serialize.Serializer;
import serialize.pojo.option.MainTableVoOption;

import transport.ProtocolHeader;

public class MainTable extends Client {
    public static final Future<MainTableFutureListener> future = new Future<>();

    public static Future deal(MainTableVoOption opt) {
        String content = Serializer.serialize(opt);
        // The MAIN_TABLE reply is a list that Dispatcher converts element by element to MainTableVo.
        sendRequest(content, ProtocolHeader.MAIN_TABLE);
        return future;
    }
}
