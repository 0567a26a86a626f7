/*
 * Marks the client as logging out and writes a LOGOUT request on the channel Client already holds.
 * The body carries the session's username and token. If the first write fails, it writes once
 * more.
 */
package api.account;

import common.Client;

import io.netty.channel.ChannelFuture;

import serialize.Serializer;
import serialize.pojo.Account;

import transport.MessageHolder;
import transport.ProtocolHeader;

/**
 * 登出
 */
public class Logout extends Client {


    public static void logout(){

        // The flag is set before the request is built, so it is already true when the write
        // happens.
        isLogout = true;

        doLogout();

    }

    private static void doLogout(){
        // When Client holds no account, the body carries only the token.
        Account account = new Account();
        // Uses the username, token and channel that Client holds for the current session.
        if (Client.account != null) {
            account.setUsername( Client.account.getUsername() );
        }
        account.setToken(mToken);

        MessageHolder messageHolder = new MessageHolder();
        messageHolder.setSign(ProtocolHeader.REQUEST);
        messageHolder.setType(ProtocolHeader.LOGOUT);
        messageHolder.setStatus((byte) 0);
        messageHolder.setBody( Serializer.serialize(account));

        // No connection is opened here; the write needs mChannel to be set by Client already.
        ChannelFuture future = mChannel.writeAndFlush(messageHolder);
        future.addListener( (channelFuture) -> {
            // 发送失败时重发一次
            if ( !channelFuture.isSuccess() ){
                mChannel.writeAndFlush(messageHolder);
            }
        });

    }

}
