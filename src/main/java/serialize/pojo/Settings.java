/*
 * A key with its JSON value; Lombok's equals compares both, which List.contains relies on.
 */
package serialize.pojo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Settings {
    private String key;
    private String json;
}
