/*
 * One bet line of a BetsOrderOption; the builder lets callers set content, money and betsOrderKey
 * by name.
 */
package serialize.pojo;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BetsContentOption {
    private String content;
    private BigDecimal money;
    private String betsOrderKey;
}
