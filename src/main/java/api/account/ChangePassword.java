package api.account;

import api.future.ChangePasswordFutureListener;
import api.future.ConnectionListener;
import api.future.Future;

import common.Constants;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

import serialize.Serializer;
import serialize.pojo.option.ChangePasswordOption;

import transport.MessageHolder;
import transport.Service;

/**
 * 改变密码
 */
public class ChangePassword implements ConnectionListener {

    private static Channel channel;
    private static ChangePasswordOption option;
    public static final Future<ChangePasswordFutureListener> future = new Future<>();

    public static Future deal(String username, String superCode, String password){

        // Held statically and read only once the connection completes; a second call before then
        // replaces it.
        option = new ChangePasswordOption();
        option.setUsername(username);
        option.setPassword(password);
        option.setSuperCode(superCode);

        // Connects on a new thread, so the shared future returns before the request is sent.
        new Thread(() ->connect()).start();

        return future;
    }

    public static void connect() {
        ConnectionListener listener = new ChangePassword();
        Service service = new Service(listener);
        // 连接服务器
        service.conn(Constants.HOST, Constants.PORT);
    }

    @Override
    public void onConnetionComplete(Channel channel) {
        // Stored first because sendRequest and its resend write through this field.
        ChangePassword.channel = channel;
        sendRequest( Serializer.serialize(option) );
    }

    private static void sendRequest(String body){
        MessageHolder messageHolder = new MessageHolder();
        messageHolder.setSign((byte) 1);
        messageHolder.setType((byte) 35);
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
