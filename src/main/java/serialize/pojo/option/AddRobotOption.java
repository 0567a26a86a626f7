/*
 * Body with nickname, account and password, in that order for the all-args constructor.
 */
package serialize.pojo.option;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AddRobotOption {
    private String nickname;
    private String account;
    private String password;
}
