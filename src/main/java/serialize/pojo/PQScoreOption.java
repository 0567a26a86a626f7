/*
 * Body of account, nickname and period; the all-args constructor takes them in that order.
 */
package serialize.pojo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PQScoreOption {
    private String account;
    private String nickname;
    private String period;
}
