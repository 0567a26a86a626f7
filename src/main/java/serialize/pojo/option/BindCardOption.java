/*
 * Pairs a card string with the username it is bound to.
 */
package serialize.pojo.option;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class BindCardOption {
    private String card;
    private String username;
}
