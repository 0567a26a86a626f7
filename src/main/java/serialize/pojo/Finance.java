/*
 * One finance record; its id is what ConfirmScore is given, and upper tells a credit from a debit.
 */
package serialize.pojo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Finance {
    private String id;
    private String account;
    private String nickname;
    private Integer money;
    private Boolean upper;
    private Boolean confirmed;
}
