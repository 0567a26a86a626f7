/*
 * Runs ProtocolCodec on EmbeddedChannels with no socket: one channel encodes a MessageHolder into
 * a frame and another decodes it when it arrives in pieces. A second test feeds bytes the codec
 * rejects.
 */
package transport;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

class ProtocolCodecTest {

    @Test
    void frameArrivingInTwoReadsIsReadOnceWhole() {
        String body = "100000001 余分: 500";
        MessageHolder sent = new MessageHolder(ProtocolHeader.RESPONSE, ProtocolHeader.PQ_SCORE, ProtocolHeader.SUCCESS, body);
        EmbeddedChannel writer = new EmbeddedChannel(new ProtocolCodec());
        writer.writeOutbound(sent);
        ByteBuf frame = writer.readOutbound();
        // The body is 21 UTF-8 bytes, since each of its two CJK characters takes 3 bytes, so the
        // frame is HEADER_LENGTH plus 21.
        assertEquals(ProtocolHeader.HEADER_LENGTH + body.getBytes(StandardCharsets.UTF_8).length, frame.readableBytes());

        EmbeddedChannel reader = new EmbeddedChannel(new ProtocolCodec());
        // The retained slice moves frame's reader index past 12 bytes, so the later write delivers
        // only the rest; a partial frame must yield nothing.
        reader.writeInbound(frame.readRetainedSlice(12));
        assertNull(reader.readInbound());
        reader.writeInbound(frame);
        assertEquals(sent, reader.readInbound());
    }

    @Test
    void wrongMagicClosesTheConnection() {
        EmbeddedChannel reader = new EmbeddedChannel(new ProtocolCodec());
        // The codec produces no message and closes the channel on these bytes.
        reader.writeInbound(Unpooled.wrappedBuffer(new byte[]{0x12, 0x34, 2, 33, 49, 0, 0, 0, 0}));
        assertNull(reader.readInbound());
        assertFalse(reader.isOpen());
    }
}
