/*
 * Sends a registration on a connection that only this request uses. register builds an Account
 * with username, password and superCode and opens the connection on a new thread, and
 * onConnetionComplete writes the request straight to that channel. It never sets the shared client
 * channel, so registering leaves any logged-in connection alone. The reply comes back through
 * Dispatcher to whatever listener is on the static future.
 */
package api.account;

import api.future.ConnectionListener;
import api.future.Future;
import api.future.RegisterFutureListener;

import common.Constants;

import io.netty.channel.Channel;

import serialize.Serializer;
import serialize.pojo.Account;

import transport.MessageHolder;
import transport.ProtocolHeader;
import transport.Service;

/**
 * 注册
 */
public class Register implements ConnectionListener {

    public static final Future<RegisterFutureListener> future = new Future<>();

    private final Account option;

    private Register(Account option) {
        this.option = option;
    }

    /**
     * Registers on a connection of its own, so no login is needed first.
     */
    public static Future register(String username, String password, String superCode) {
        Account option = new Account();
        option.setUsername(username);
        option.setPassword(password);
        option.setSuperCode(superCode);

        new Thread(() -> new Service(new Register(option)).conn(Constants.HOST, Constants.PORT)).start();

        return future;
    }

    @Override
    public void onConnetionComplete(Channel channel) {
        channel.writeAndFlush(new MessageHolder(ProtocolHeader.REQUEST, ProtocolHeader.REGISTER, (byte) 0, Serializer.serialize(option)));
    }
}
