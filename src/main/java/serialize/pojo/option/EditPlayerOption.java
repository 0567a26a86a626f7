/*
 * Body of EditPlayer: an account and the mode to give it.
 */
package serialize.pojo.option;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class EditPlayerOption {
    private String account;
    private String mode;
}
