/*
 * Body with an access string, a count, a type byte and a duration; the boxed fields stay out of
 * the JSON when unset.
 */
package serialize.pojo.option;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AllCardOption {
    private String access;
    private Integer number;
    private Byte type;
    private Integer duration;
}
