/*
 * Serializes a caller-built UWScoreOption, sends it as a UW_SCORE request and returns the shared
 * future; Dispatcher.uwScore later decodes a successful reply as a Finance for that future's
 * listener. The private sendRequest fixes the type and writes on Client's channel, which must be
 * connected first.
 */
package api.group;

import api.future.Future;
import api.future.UWScoreFutureListener;

import common.Client;

import io.netty.channel.ChannelFuture;

import serialize.Serializer;
import serialize.pojo.option.UWScoreOption;

import transport.MessageHolder;
import transport.ProtocolHeader;

public class UWScore extends Client {

    /**
     * One future is shared by every call. Dispatcher reads its listener when a UW_SCORE response
     * arrives.
     */
    public static final Future<UWScoreFutureListener> future = new Future<>();

    public static Future deal(UWScoreOption option) {
        String body = Serializer.serialize(option);
        sendRequest(body);
        return future;
    }

    private static void sendRequest(String body) {
        MessageHolder messageHolder = new MessageHolder();
        messageHolder.setSign(ProtocolHeader.REQUEST);
        messageHolder.setType(ProtocolHeader.UW_SCORE);
        messageHolder.setStatus((byte) 0);
        messageHolder.setBody(body);
        ChannelFuture future = mChannel.writeAndFlush(messageHolder);
        // On a failed write the message is sent once more, and that second attempt is not checked.
        future.addListener(channelFuture -> {
            if (!channelFuture.isSuccess()) {
                mChannel.writeAndFlush(messageHolder);
            }
        });
    }
}
