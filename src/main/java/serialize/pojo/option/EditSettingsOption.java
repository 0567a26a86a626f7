/*
 * Body of EditSettings; the key and json come back as a Settings on a later login.
 */
package serialize.pojo.option;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class EditSettingsOption {
    private String key;
    private String json;
}
