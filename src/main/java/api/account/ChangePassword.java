/*
 * Changes a password over a new connection of its own. deal puts a ChangePasswordOption into a new
 * ChangePassword and starts a thread that opens a Service to Constants.HOST and PORT, with that
 * object as the listener. Once connected, onConnetionComplete keeps the channel and writes the
 * serialized option as a CHANGE_PASS request. If the first write fails, it writes once more. Every
 * call returns the same static future.
 */
package api.account;

import api.future.ChangePasswordFutureListener;
import api.future.ConnectionListener;
import api.future.Future;

import common.Constants;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;

import serialize.Serializer;
import serialize.pojo.option.ChangePasswordOption;

import transport.MessageHolder;
import transport.ProtocolHeader;
import transport.Service;

/**
 * 改变密码
 */
public class ChangePassword implements ConnectionListener {

    private Channel channel;
    private ChangePasswordOption option;
    /**
     * Static, so one future is shared by every change-password call, whatever the request.
     */
    public static final Future<ChangePasswordFutureListener> future = new Future<>();

    public static Future deal(String username, String superCode, String password){

        // Held by this call's own ChangePassword and read only once its connection completes; a
        // second call before then keeps its own.
        ChangePasswordOption option = new ChangePasswordOption();
        option.setUsername(username);
        option.setPassword(password);
        option.setSuperCode(superCode);
        ChangePassword request = new ChangePassword();
        request.option = option;

        // service.conn runs on a new thread, so deal returns the future without waiting for it.
        new Thread(() ->connect(request)).start();

        return future;
    }

    public static void connect(ConnectionListener listener) {
        Service service = new Service(listener);
        // 连接服务器
        service.conn(Constants.HOST, Constants.PORT);
    }

    @Override
    public void onConnetionComplete(Channel channel) {
        // The channel is stored before sendRequest because sendRequest writes to this field.
        this.channel = channel;
        sendRequest( Serializer.serialize(option) );
    }

    private void sendRequest(String body){
        MessageHolder messageHolder = new MessageHolder();
        messageHolder.setSign(ProtocolHeader.REQUEST);
        messageHolder.setType(ProtocolHeader.CHANGE_PASS);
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
