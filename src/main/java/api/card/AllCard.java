package api.card;

import api.future.AllCardFutureListener;
import api.future.ConnectionListener;
import api.future.Future;

import common.Constants;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

import serialize.Serializer;
import serialize.pojo.option.AllCardOption;

import transport.MessageHolder;
import transport.Service;

/**
 * 查询密保
 */
public class AllCard implements ConnectionListener  {

    public static final Future<AllCardFutureListener> future = new Future<>();

    public AllCard() { }

    private static String access;
    private static Integer number;
    private static Byte type;
    private static Integer duration;
    private static Channel channel;

    /**
     * Held in static fields and read when the connection completes, so a call made before then
     * overwrites the earlier call's values.
     */
    public static Future get(String access, int number, byte type, int duration){
        AllCard.access = access;
        AllCard.number = number;
        AllCard.type = type;
        AllCard.duration = duration;

        // Connecting off the caller's thread returns the shared future before the query is sent.
        new Thread(() -> conn()).start();

        return future;
    }

    private static void conn() {
        ConnectionListener listener = new AllCard();
        Service service = new Service(listener);
        // 连接服务器
        service.conn(Constants.HOST, Constants.PORT);
    }

    @Override
    public void onConnetionComplete(Channel channel) {
        // Set before doQuery, because sendRequest writes through this field.
        AllCard.channel = channel;
        doQuery();
    }

    private static void doQuery(){

        AllCardOption obj = new AllCardOption();
        obj.setAccess(access);
        obj.setDuration(duration);
        obj.setNumber(number);
        obj.setType(type);

        sendRequest(Serializer.serialize(obj));
    }

    private static void sendRequest(String body){
        MessageHolder messageHolder = new MessageHolder();
        messageHolder.setSign((byte) 1);
        messageHolder.setType((byte) 22);
        messageHolder.setStatus((byte) 0);
        messageHolder.setBody(body);
        ChannelFuture future = channel.writeAndFlush(messageHolder);
        // Only the first write is watched; a failed resend goes unnoticed here.
        future.addListener( (ChannelFutureListener) (channelFuture) -> {
            // 发送失败时重发一次
            if ( !channelFuture.isSuccess() ){
                channel.writeAndFlush(messageHolder);
            }
        });
    }
}
