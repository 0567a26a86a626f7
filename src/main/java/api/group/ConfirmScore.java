/*
 * Sends a CONFIRM_SCORE request for one finance id and returns a future shared by all calls, whose
 * listener Dispatcher.confirmScore calls with the reply. deal wraps the id in a ConfirmScoreOption
 * and serializes it. The private sendRequest builds a REQUEST message with status 0 and writes it
 * on Client's channel, which must already be open.
 */
package api.group;

import api.future.ConfirmScoreFutureListener;
import api.future.Future;

import common.Client;

import io.netty.channel.ChannelFuture;

import serialize.Serializer;
import serialize.pojo.option.ConfirmScoreOption;

import transport.MessageHolder;
import transport.ProtocolHeader;

/**
 * Client for CONFIRM_SCORE requests. It uses its own sendRequest with the type fixed, rather than the
 * inherited one that takes a type.
 */
public class ConfirmScore extends Client {

    public static final Future<ConfirmScoreFutureListener> future = new Future<>();

    public static Future deal(String financeId){
        ConfirmScoreOption option = new ConfirmScoreOption();
        option.setFinanceId(financeId);
        String body = Serializer.serialize(option);
        sendRequest(body);
        return future;
    }

    private static void sendRequest(String body) {
        MessageHolder messageHolder = new MessageHolder();
        messageHolder.setSign(ProtocolHeader.REQUEST);
        messageHolder.setType(ProtocolHeader.CONFIRM_SCORE);
        messageHolder.setStatus((byte) 0);
        messageHolder.setBody(body);
        ChannelFuture future = mChannel.writeAndFlush(messageHolder);
        // A failed write is retried once with the same message; the result of that second write is
        // not checked.
        future.addListener(channelFuture -> {
            if (!channelFuture.isSuccess()) {
                mChannel.writeAndFlush(messageHolder);
            }
        });
    }
}
