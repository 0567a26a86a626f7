/*
 * One placed order as the AllOrder reply lists it, with money kept as an exact BigDecimal.
 */
package serialize.pojo;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Order {
    private String account;
    private String nickname;
    private String gameType;
    private String period;
    private String content;
    private BigDecimal money;
}
