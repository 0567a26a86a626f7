package api.order;

import api.future.EditOrderFutureListener;
import api.future.Future;

import common.Client;

import serialize.Serializer;
import serialize.pojo.option.EditOrderOption;

import transport.ProtocolHeader;

public class EditOrder extends Client {

    public static final Future<EditOrderFutureListener> future = new Future<>();

    public static Future deal(EditOrderOption option) {
        String body = Serializer.serialize(option);
        // EDIT_ORDER pairs with Dispatcher.editOrder, which hands the raw body to the listener.
        sendRequest(body, ProtocolHeader.EDIT_ORDER);
        return future;
    }
}
