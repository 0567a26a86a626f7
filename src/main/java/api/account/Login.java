/*
 * Starts a session: deal stores the receiver, clears isLogout so that a later drop is reconnected
 * again, fills an Account with the credentials and opens a connection with a new Login as its
 * listener. Once connected, onConnetionComplete stores the channel in mChannel and only then sends
 * the serialized login body. Every deal shares the static future, so the login reply goes to
 * whichever listener sits on it when the reply arrives.
 */
package api.account;

import api.future.ConnectionListener;
import api.future.Future;
import api.future.LoginFutureListener;
import api.future.Receiver;

import common.Client;
import common.Constants;

import io.netty.channel.Channel;

import serialize.Serializer;
import serialize.pojo.Account;

import transport.ProtocolHeader;
import transport.Service;

/**
 * 登录
 */
public class Login extends Client implements ConnectionListener {

    /**
     * Shared by every login, so a second caller's listener replaces the first's.
     */
    public static final Future<LoginFutureListener> future = new Future<>();

    private final Account option;

    private Login(Account option) {
        this.option = option;
    }

    /**
     * Opens the connection that every later request is written to, then sends the login on it.
     * The receiver hears of reconnections of this session.
     */
    public static Future deal(Receiver receiver, String username, String password) {
        mReceiver = receiver;
        isLogout = false;
        Account option = new Account();
        option.setUsername(username);
        option.setPassword(password);

        // Runs on its own thread because Service.conn blocks until the connection closes.
        new Thread(() -> new Service(new Login(option)).conn(Constants.HOST, Constants.PORT)).start();

        return future;
    }

    @Override
    public void onConnetionComplete(Channel channel) {
        mChannel = channel;
        sendRequest(Serializer.serialize(option), ProtocolHeader.LOGIN);
    }
}
