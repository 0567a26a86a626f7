/*
 * Serializes a MainTable2Option, sends it as a MAIN_TABLE2 request and returns the shared future;
 * a successful reply reaches its listener decoded as MainTableVo2, and a failure arrives as the
 * signed status byte.
 */
package api.order;

import api.future.Future;
import api.future.MainTable2FutureListener;

import common.Client;

import serialize.Serializer;
import serialize.pojo.option.MainTable2Option;

import transport.ProtocolHeader;

public class MainTable2 extends Client {
    /**
     * Dispatcher reads this future's listener for MAIN_TABLE2 replies.
     */
    public static final Future<MainTable2FutureListener> futuren = new Future<>();

    public static Future deal(MainTable2Option option) {
        String content = Serializer.serialize(option);
        sendRequest(content, ProtocolHeader.MAIN_TABLE2);
        return futuren;
    }
}
