/*
 * Body of BetsOrder: who bets in which game and period, contentStr with the bet text, and content
 * with one line per bet.
 */
package serialize.pojo.option;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import serialize.pojo.BetsContentOption;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class BetsOrderOption {
    private String account;
    private String nickname;
    private String gameType;
    private String period;
    private String contentStr;
    private List<BetsContentOption> content;
}
