/*
 * Holds the state that the request classes and Dispatcher share as static fields: the channel, the
 * login token and account, and the reconnection receiver. sendRequest wraps a body in a REQUEST
 * message of the given type with status 0 and writes it on mChannel, which must be set first. A
 * failed write is retried once, and the retry is not checked.
 */
package common;

import api.future.Receiver;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;

import serialize.pojo.Account;

import transport.MessageHolder;
import transport.ProtocolHeader;

public class Client {

    public static Account account;
    protected static Channel mChannel;
    protected static Long mToken;
    protected static boolean isLogout;

    //用于断线重连
    protected static Receiver mReceiver;

    protected static void sendRequest(String body, byte type) {
        MessageHolder messageHolder = new MessageHolder();
        messageHolder.setSign(ProtocolHeader.REQUEST);
        messageHolder.setType(type);
        messageHolder.setStatus((byte) 0);
        messageHolder.setBody(body);
        ChannelFuture future = mChannel.writeAndFlush(messageHolder);
        future.addListener(channelFuture -> {
            if (!channelFuture.isSuccess()) {
                mChannel.writeAndFlush(messageHolder);
            }
        });
    }
}
