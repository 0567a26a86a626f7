/*
 * encode writes a 9-byte header (2-byte magic, sign, type, status, 4-byte length) and then the
 * body bytes. decode reads the same layout back and adds one MessageHolder per complete frame for
 * Service's inbound handler.
 */
package transport;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageCodec;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Writes and reads a MessageHolder as the header of ProtocolHeader followed by the body in UTF-8.
 * A frame is read only once it has arrived whole; a wrong magic closes the connection.
 */
public class ProtocolCodec extends ByteToMessageCodec<MessageHolder> {

    @Override
    protected void encode(ChannelHandlerContext ctx, MessageHolder msg, ByteBuf out) {
        byte[] body = msg.getBody().getBytes(StandardCharsets.UTF_8);
        out.writeShort(ProtocolHeader.MAGIC);
        out.writeByte(msg.getSign());
        out.writeByte(msg.getType());
        out.writeByte(msg.getStatus());
        // The length counts UTF-8 bytes, not characters, so a body of one Chinese character gives
        // 3.
        out.writeInt(body.length);
        out.writeBytes(body);
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
        if (in.readableBytes() < ProtocolHeader.HEADER_LENGTH) {
            return;
        }
        // Marked before the header so that a partial body can rewind to it; otherwise the next
        // call would read body bytes as a header.
        in.markReaderIndex();
        if (in.readShort() != ProtocolHeader.MAGIC) {
            // Discarding the rest stops the leftover bytes from being read as another frame before
            // the close takes effect.
            in.skipBytes(in.readableBytes());
            ctx.close();
            return;
        }
        byte sign = in.readByte();
        byte type = in.readByte();
        byte status = in.readByte();
        int bodyLength = in.readInt();
        // The body "ok" makes an 11-byte frame, 9 header bytes plus 2; with only 10 buffered, the
        // reader rewinds and waits for more.
        if (in.readableBytes() < bodyLength) {
            in.resetReaderIndex();
            return;
        }
        String body = in.readCharSequence(bodyLength, StandardCharsets.UTF_8).toString();
        out.add(new MessageHolder(sign, type, status, body));
    }
}
