/*
 * Carries one message between ProtocolCodec and Dispatcher; the all-args constructor takes sign,
 * type, status and body in that order.
 */
package transport;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One message on the wire: the header fields of ProtocolHeader and the JSON body.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MessageHolder {
    private byte sign;
    private byte type;
    private byte status;
    private String body;
}
