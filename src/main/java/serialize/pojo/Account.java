/*
 * Body of Login, Register and the heartbeat requests; each request fills only its own fields, and
 * Gson leaves out the null ones.
 */
package serialize.pojo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Account {
    private String username;
    private String password;
    private String superCode;
    private Long token;
    private Long expireTime;
    private List<Settings> settings;
}
