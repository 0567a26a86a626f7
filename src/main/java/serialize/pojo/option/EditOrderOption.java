/*
 * Body of EditOrder; it succeeds only for an account that already has an order in that period.
 */
package serialize.pojo.option;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class EditOrderOption {
    private String account;
    private String gameType;
    private String period;
    private String contentStr;
}
