/*
 * Serializes an EditPlayerOption, sends it as an EDIT_PLAYER request and returns the future shared
 * by every call; Dispatcher.editPlayer notifies whatever listener that future holds when the reply
 * arrives, ignoring the reply body.
 */
package api.player;

import api.future.EditPlayerFutureListener;
import api.future.Future;

import common.Client;

import serialize.Serializer;
import serialize.pojo.option.EditPlayerOption;

import transport.ProtocolHeader;

public class EditPlayer extends Client {

    public static final Future<EditPlayerFutureListener> future = new Future<>();

    public static Future deal(EditPlayerOption option) {
        String body = Serializer.serialize(option);
        // Success reports no payload; failure reports the signed status byte.
        sendRequest(body, ProtocolHeader.EDIT_PLAYER);
        return future;
    }
}
