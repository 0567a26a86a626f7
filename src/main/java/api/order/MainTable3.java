/*
 * Sends a MAIN_TABLE3 request built from the same MainTable2Option type that MainTable2 uses, and
 * returns the future shared by every call, whose listener Dispatcher notifies on reply.
 */
package api.order;

import api.future.Future;
import api.future.MainTable3FutureListener;

import common.Client;

import serialize.Serializer;
import serialize.pojo.option.MainTable2Option;

import transport.ProtocolHeader;

public class MainTable3 extends Client {

    public static final Future<MainTable3FutureListener> future = new Future<>();

    public static Future deal(MainTable2Option option) {
        String content = Serializer.serialize(option);
        // Dispatcher decodes MAIN_TABLE3 replies as MainTableVo2 for this future's listener.
        sendRequest(content, ProtocolHeader.MAIN_TABLE3);
        return future;
    }
}
