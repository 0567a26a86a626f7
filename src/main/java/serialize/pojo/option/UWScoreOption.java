/*
 * Body of UWScore: with upper true the amount is added to the account, with false it is taken off
 * once confirmed.
 */
package serialize.pojo.option;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class UWScoreOption {
    private String account;
    private String nickname;
    private Integer money;
    private Boolean upper;
}
