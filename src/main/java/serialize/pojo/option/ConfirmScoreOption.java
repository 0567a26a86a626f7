/*
 * Lombok data holder for a single finance id string, with a builder and both constructors.
 */
package serialize.pojo.option;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ConfirmScoreOption {
    private String financeId;
}
