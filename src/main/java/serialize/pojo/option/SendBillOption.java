/*
 * Game type and period whose bill text SendBill asks for.
 */
package serialize.pojo.option;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SendBillOption {
    private String gameType;
    private String period;
}
