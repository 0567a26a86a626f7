/*
 * Describes one bet type's odds and bet limits as a Lombok bean with a builder; odds are strings,
 * and the limits are boxed Integers that stay null unless set.
 */
package serialize.pojo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class Odds {
	
	private String name;

	private String keyword;

	private String odds;
	
	private String key;
	
	private Integer betsMinMoney;
	
	private Integer betsMaxMoney;
	
	private String odds22;
	
	private String odds23;
	
	/** 投注类型单笔最大允许投注总分 */
	private Integer betsSingleMaxMoney;
}
