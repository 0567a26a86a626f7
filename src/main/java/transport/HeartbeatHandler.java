/*
 * Turns the idle events from IdleStateHandler into heartbeats and a closed connection into a
 * reconnection attempt, both handled by the HeartbeatManager it was given; any other user event
 * passes on unchanged.
 */
package transport;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleStateEvent;

/**
 * Sits after the IdleStateHandler of a logged-in connection: sends a heartbeat when the connection
 * has been idle, and has it restored when it closes.
 */
public class HeartbeatHandler extends ChannelInboundHandlerAdapter {

    private final HeartbeatManager manager;

    public HeartbeatHandler(HeartbeatManager manager) {
        this.manager = manager;
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        if (evt instanceof IdleStateEvent) {
            // Writes through the channel, not ctx, so the message starts at the pipeline's tail
            // and passes ProtocolCodec, which sits after this handler and would be skipped by ctx.
            manager.heartbeat(ctx.channel());
        } else {
            super.userEventTriggered(ctx, evt);
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        manager.reconnect();
        super.channelInactive(ctx);
    }
}
