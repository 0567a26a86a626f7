/*
 * Carries one row of decimal amounts for a report view; Lombok generates accessors and
 * constructors.
 */
package serialize.pojo;

import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 总台报表view
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MainTableVo2 {
    private List<BigDecimal> row1;
}
