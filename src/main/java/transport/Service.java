/*
 * Owns the whole life of one connection. conn builds a pipeline of idle detection, ProtocolCodec
 * and a handler that passes each decoded MessageHolder to Dispatcher, then connects, tells the
 * listener and waits on the close future. Each call gets its own single-thread event loop, shut
 * down in finally when the connection ends, so every connection, reconnections included, runs and
 * stops on its own.
 */
package transport;

import api.future.ConnectionListener;

import dispatch.Dispatcher;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.timeout.IdleStateHandler;

/**
 * Opens one connection to the server and hands every reply to Dispatcher. conn blocks until the
 * connection closes, so callers run it on a thread of its own.
 */
public class Service {

    private final ConnectionListener listener;

    public Service(ConnectionListener listener) {
        this.listener = listener;
    }

    public void conn(String host, int port) {
        EventLoopGroup group = new NioEventLoopGroup(1);
        try {
            Bootstrap bootstrap = new Bootstrap().group(group).channel(NioSocketChannel.class)
                    .handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            // Five seconds without a write make the HeartbeatHandler, which Dispatcher.login
                            // adds after this handler, send a heartbeat.
                            ch.pipeline().addLast("IdleStateHandler", new IdleStateHandler(0, 5, 0));
                            // Decodes before the next handler, so that handler receives
                            // MessageHolders, and encodes every MessageHolder written to the
                            // channel.
                            ch.pipeline().addLast(new ProtocolCodec());
                            ch.pipeline().addLast(new SimpleChannelInboundHandler<MessageHolder>() {
                                @Override
                                protected void channelRead0(ChannelHandlerContext ctx, MessageHolder msg) {
                                    // Runs on the event-loop thread, so anything slow in
                                    // Dispatcher holds up the later replies on this connection.
                                    Dispatcher.dispatch(msg);
                                }
                            });
                        }
                    });
            Channel channel = bootstrap.connect(host, port).sync().channel();
            // Called on the conn thread once the connection is up and before the wait for its
            // close; if the connect fails, sync throws instead and the listener is never called.
            listener.onConnetionComplete(channel);
            channel.closeFuture().sync();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            group.shutdownGracefully();
        }
    }
}
