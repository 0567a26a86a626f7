/*
 * Username, password and superCode, the same three fields Register sets on an Account.
 */
package serialize.pojo.option;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ChangePasswordOption {
    private String username;
    private String password;
    private String superCode;
}
