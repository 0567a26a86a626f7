/*
 * One card as AllCard returns it; its card string is what BindCard is given.
 */
package serialize.pojo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SecurityCard {
    private String card;
    private Byte type;
    private Integer duration;
    private String username;
}
