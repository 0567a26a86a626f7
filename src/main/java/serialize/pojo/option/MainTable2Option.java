/*
 * Lombok data holder for a period and a game type as strings, with accessors, a builder and both
 * constructors.
 */
package serialize.pojo.option;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MainTable2Option {
    private String period;
    private String gameType;
}
