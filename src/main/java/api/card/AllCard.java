/*
 * Queries security cards over a new connection of its own. get stores access, number, type and
 * duration in a new AllCard and starts a thread that opens a Service to Constants.HOST and PORT,
 * with that object as the listener. Once connected, onConnetionComplete keeps the channel and
 * doQuery packs the stored values into an AllCardOption. sendRequest then writes it as an ALL_CARD
 * request and writes once more if the first write fails. All calls return one shared static
 * future.
 */
package api.card;

import api.future.AllCardFutureListener;
import api.future.ConnectionListener;
import api.future.Future;

import common.Constants;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;

import serialize.Serializer;
import serialize.pojo.option.AllCardOption;

import transport.MessageHolder;
import transport.ProtocolHeader;
import transport.Service;

/**
 * 查询密保
 */
public class AllCard implements ConnectionListener  {

    public static final Future<AllCardFutureListener> future = new Future<>();

    public AllCard() { }

    private String access;
    /**
     * These boxed fields are null until get fills them from its primitive parameters.
     */
    private Integer number;
    private Byte type;
    private Integer duration;
    private Channel channel;

    /**
     * Held in this call's own AllCard and read when its connection completes, so a call made
     * before then keeps its own values.
     */
    public static Future get(String access, int number, byte type, int duration){
        AllCard request = new AllCard();
        request.access = access;
        request.number = number;
        request.type = type;
        request.duration = duration;

        // The connection starts on a new thread, so get returns the future without waiting on
        // service.conn.
        new Thread(() -> conn(request)).start();

        return future;
    }

    private static void conn(ConnectionListener listener) {
        Service service = new Service(listener);
        // 连接服务器
        service.conn(Constants.HOST, Constants.PORT);
    }

    @Override
    public void onConnetionComplete(Channel channel) {
        // The channel must be stored before doQuery, because sendRequest writes to it.
        this.channel = channel;
        doQuery();
    }

    private void doQuery(){

        AllCardOption obj = new AllCardOption();
        obj.setAccess(access);
        obj.setDuration(duration);
        obj.setNumber(number);
        obj.setType(type);

        sendRequest(Serializer.serialize(obj));
    }

    private void sendRequest(String body){
        MessageHolder messageHolder = new MessageHolder();
        messageHolder.setSign(ProtocolHeader.REQUEST);
        messageHolder.setType(ProtocolHeader.ALL_CARD);
        messageHolder.setStatus((byte) 0);
        messageHolder.setBody(body);
        // This local future shadows the static field and tracks only this write.
        ChannelFuture future = channel.writeAndFlush(messageHolder);
        future.addListener( (channelFuture) -> {
            // 发送失败时重发一次
            if ( !channelFuture.isSuccess() ){
                channel.writeAndFlush(messageHolder);
            }
        });
    }
}
