/*
 * Binds a card to a username over a new connection of its own. get stores both values in a new
 * BindCard and starts a thread that opens a Service to Constants.HOST and PORT, with that object
 * as the listener. Once connected, the channel is kept and doBind sends a serialized
 * BindCardOption as a BIND_CARD request. If the first write fails, it writes once more. Every call
 * returns the same static future.
 */
package api.card;

import api.future.BindCardFutureListener;
import api.future.ConnectionListener;
import api.future.Future;

import common.Constants;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;

import serialize.Serializer;
import serialize.pojo.option.BindCardOption;

import transport.MessageHolder;
import transport.ProtocolHeader;
import transport.Service;

/**
 * 绑定数字密保卡
 */
public class BindCard implements ConnectionListener {

    public static final Future<BindCardFutureListener> future = new Future<>();

    public BindCard() {}

    private Channel channel;

    private String card;

    private String username;

    /**
     * Card and username wait in this call's own BindCard until its connection completes, so an
     * overlapping call keeps its own.
     */
    public static Future get(String card, String username){
        BindCard request = new BindCard();

        request.card=card;

        request.username=username;

        // service.conn runs on a new thread, so get returns at once.
        new Thread(() -> conn(request)).start();

        return future;
    }

    public static void conn(ConnectionListener listener) {
        Service service = new Service(listener);
        // 连接服务器
        service.conn(Constants.HOST, Constants.PORT);
    }

    @Override
    public void onConnetionComplete(Channel channel) {
        // The channel is set before doBind because sendRequest writes to this field.
        this.channel = channel;
        doBind();
    }

    private void doBind(){

        BindCardOption obj = new BindCardOption();

        obj.setCard(card);
        obj.setUsername(username);

        sendRequest(Serializer.serialize(obj));
    }

    private void sendRequest(String body){
        MessageHolder messageHolder = new MessageHolder();
        messageHolder.setSign(ProtocolHeader.REQUEST);
        messageHolder.setType(ProtocolHeader.BIND_CARD);
        messageHolder.setStatus((byte) 0);
        messageHolder.setBody(body);
        // This local future tracks only this write, not the static future handed to callers.
        ChannelFuture future = channel.writeAndFlush(messageHolder);
        future.addListener( (channelFuture) -> {
            // 发送失败时重发一次
            if ( !channelFuture.isSuccess() ){
                channel.writeAndFlush(messageHolder);
            }
        });
    }

}
