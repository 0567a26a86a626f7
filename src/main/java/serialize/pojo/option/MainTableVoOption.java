/*
 * Lombok data holder for period, game type and last period strings; it has constructors but no
 * builder.
 */
package serialize.pojo.option;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MainTableVoOption {
    private String period;
    private String gameType;
    private String lastPeriod;
}
