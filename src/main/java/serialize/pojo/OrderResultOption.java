/*
 * Names the game and period whose per-account totals OrderResult asks for.
 */
package serialize.pojo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrderResultOption {
    private String gameType;
    private String period;
}
