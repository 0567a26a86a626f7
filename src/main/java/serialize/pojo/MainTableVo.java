/*
 * One row of the MainTable reply, with money summing that account's bets in the period.
 */
package serialize.pojo;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MainTableVo {
    private String account;
    private String nickname;
    private BigDecimal money;
}
