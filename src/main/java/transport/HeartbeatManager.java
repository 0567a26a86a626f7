/*
 * Drives session recovery: HeartbeatHandler calls heartbeat when the connection is idle and
 * reconnect when it closes. reconnect opens a new Service connection on its own thread with this
 * manager as listener. onConnetionComplete then arms that connection and resumes the session with
 * the stored token.
 */
package transport;

import api.future.ConnectionListener;

import common.Client;
import common.Constants;

import io.netty.channel.Channel;

import serialize.Serializer;
import serialize.pojo.Account;

/**
 * Keeps a logged-in session alive: heartbeats while it is idle, and a new connection that resumes
 * the session by its token after the server drops it. A logout closes it for good.
 */
public class HeartbeatManager extends Client implements ConnectionListener {

    public void heartbeat(Channel channel) {
        channel.writeAndFlush(new MessageHolder(ProtocolHeader.REQUEST, ProtocolHeader.HEARTBEAT, (byte) 0, tokenBody()));
    }

    public void reconnect() {
        // While isLogout is set, a closed connection stays closed; Login.deal clears the flag.
        if (isLogout) {
            return;
        }
        new Thread(() -> new Service(this).conn(Constants.HOST, Constants.PORT)).start();
    }

    @Override
    public void onConnetionComplete(Channel channel) {
        // Added by the name Service gives its idle handler, so the new connection also heartbeats
        // and reconnects on its next close.
        channel.pipeline().addAfter("IdleStateHandler", "HeartbeatHandler", new HeartbeatHandler(this));
        mChannel = channel;
        // Dispatcher.reconn tells mReceiver whether the server knew the token.
        sendRequest(tokenBody(), ProtocolHeader.RECONN);
    }

    private static String tokenBody() {
        // Only the token is set and Gson leaves out nulls, so the body carries the token alone.
        Account account = new Account();
        account.setToken(mToken);
        return Serializer.serialize(account);
    }
}
