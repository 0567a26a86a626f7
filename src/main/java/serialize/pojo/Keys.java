/*
 * Holds the string constants shared by the group-betting code: keys that name group settings,
 * brace-wrapped tokens in the shape of template placeholders, fixed label arrays, bet-type keys,
 * and the Game enum of lottery games. Every settings and bet-type constant has a value equal to
 * its own name in camel case, for example SETTINGS22_OF_TIE holds Settings22OfTie, so the
 * identifier and the text match one for one. Game ties an index string to a display description,
 * and its get method finds that description by scanning the constants in declaration order.
 */
package serialize.pojo;

import org.apache.commons.lang3.StringUtils;

/**
 * 群投注设定常量
 */
public class Keys {
    
    
    /** 投注顺序 */
    public static final String SETTINGS_BETS_ORDER_VOICE_TOPS = "SettingsBetsOrderVoiceTops";

    /** 停止投注 */
    public static final String SETTINGS_CLOSE_BET_VOICE_TIPS = "SettingsCloseBetVoiceTips";
    
    /** 庄闲投注 语音提示 */
    public static final String SETTINGS_UPPER_OR_LOWER_VOICE_TIPS = "SettingsUpperOrLowerVoiceTips";
    
    /** 庄闲投注 视窗提示 */
    public static final String SETTINGS_UPPER_OR_LOWER_WINDOW_SHOW = "SettingsUpperOrLowerWindowShow";
    
    /** 投注赔率对和的设定 */
    public static final String SETTINGS22_OF_TIE = "Settings22OfTie";
    
    /** 投注赔率对豹子的设定 */
    public static final String SETTINGS23_OF_TIE = "Settings23OfTie";
    
    /**
     * Follows the pattern of SETTINGS23_OF_TIE with a BigAnd infix; only the text is defined here,
     * so anything keyed by this setting must use exactly Settings23OfBigAndTie.
     */
    public static final String SETTINGS23_OF_BIG_AND_TIE = "Settings23OfBigAndTie";
    
    /**
     * Counterpart of the key above under the 22 prefix, matching SETTINGS22_OF_TIE; the text
     * Settings22OfSmallAndTie is the only link between writers and readers of this setting.
     */
    public static final String SETTINGS22_OF_SMALL_AND_TIE = "Settings22OfSmallAndTie";
    
    /** 龙虎和  是否和局退倍 */
    public static final String SETTINGS_DRAGON_AND_TIGER_RETURN = "SettingsDragonAndTigerReturn";
    
    /** 888   890 是否通赔  */
    public static final String SETTINGS890_NOT_STRAIGHT = "Settings890NotStraight";
    
    /** 999   901 是否通赔  */
    public static final String SETTINGS901_NOT_STRAIGHT = "Settings901NotStraight";
    
    /** 组合串码  是否中insert套组合退注 */
    public static final String SETTINGS_COMBINATION_RETURN = "SettingsCombinationReturn";

    
    /** 抽水设定-单注 */
    public static final String SETTINGS_PUMPING_WATER_SINGLE = "SettingsPumpingWaterSingle";
    
    /** 抽水设定-全注 */
    public static final String SETTINGS_SUM_RETURN = "SettingsSumReturn";
    
    /** 允许取消投注 */
    public static final String SETTINGS_ALLOW_CANCEL_BET = "SettingsAllowCancelBet";
    
    /** 不允许取消投注 */
    public static final String SETTINGS_NOT_ALLOW_CANCEL_BET = "SettingsNotAllowCancelBet";
    
    /** 余分平衡 */
    public static final String SETTINGS_BALANCE_STUD = "SettingsBalanceStud";
    
    /** 对子反和局退倍等 */
    public static final String SETTINGS22_SMALL_AND_DOUBLE_RETURN = "Settings22SmallAndDoubleReturn";
    
    /** 豹子反大小退倍等 */
    public static final String SETTINGS23_BIG_AND_SINGLE_RETURN = "Settings23BigAndSingleReturn";
    
    /** 通扫赔率设定 */
    public static final String SETTINGS22_SWEEP= "Settings22Sweep";
    
    /** 通扫赔率设定  */
    public static final String SETTINGS23_SWEEP= "Settings23Sweep";
    
    /** 自动退分-时间  */
    public static final String SETTINGS_AUTO_RETURN_BY_TIME_OVER= "SettingsAutoReturnByTimeOver";
    
    /** 自动退分-玩家  假人 */
    public static final String SETTINGS_AUTO_RETURN_BY_PLAYER= "SettingsAutoReturnByPlayer";
    
    /** 即时回馈关闭  */
    public static final String SETTINGS_RETURN_TIMELY= "SettingsReturnTimely";
    
    /**
     * Plain string key like the others, so changing its text would detach it from any value keyed
     * by the old text, Settings Welfare By First Recharge.
     */
    public static final String SETTINGS_WELFARE_BY_FIRST_RECHARGE= "SettingsWelfareByFirstRecharge";
    
    
    /** 停止投注的文字讯息(转字符图片发送)  */
    public static final String SETTINGS_STOP_BETS_IMAGE= "SettingsStopBetsImage";
    
    /** 开始投注的文字讯息 (转字符图片发送) */
    public static final String SETTINGS_START_BETS_IMAGE= "SettingsStartBetsImage";
    
    /** 开始投注的视窗讯息 ( 转字符图片发送) */
    public static final String SETTINGS_START_BETS_IMAGE2= "SettingsStartBetsImage2";
    
    /** 开盘倒数讯息  */
    public static final String SETTINGS_COUNTDOWN_IMAGE= "SettingsCountdownImage";
    
    /** 停止投注时间(单位秒) */
    public static final String SETTINGS_STOP_BETS_TIME= "SettingsStopBetsTime";
    
    /** 开始投注讯息(文字图片) */
    public static final String SETTINGS_START_BET_MESSAGE= "SettingsStartBetMessage";
    
    /** 游戏说明讯息(文字图片) */
    public static final String SETTINGS_GAME_EXPLAIN_MESSAGE= "SettingsGameExplainMessage";
    
    /** 开奖讯息(文字图片) */
    public static final String SETTINGS_LOTTERY_OPEN_MESSAGE = "SettingsLotteryOpenMessage";
    
    /** 当期开奖纪录讯息(文字图片) */
    public static final String SETTINGS_LOTTERY_HISTORY_MESSAGE= "SettingsLotteryHistoryMessage";
    
    /** 下注成功讯息(文字图片) */
    public static final String SETTINGS_BET_SUCCEED_MESSAGE= "SettingsBetSucceedMessage";
    
    /** 上下分成功讯息(文字图片) */
    public static final String SETTINGS_UPPER_LOWER_SUCCEED_MESSAGE= "SettingsUpperLowerSucceedMessage";
    
    /** 停止下注讯息(文字图片) */
    public static final String SETTINGS_CLOSED_BET_MESSAGE= "SettingsClosedBetMessage";
    
    /** 取消下注讯息(文字图片) */
    public static final String SETTINGS_CANCEL_BET_MESSAGE= "SettingsCancelBetMessage";
    
    /** 用户账户余额不足讯息(文字图片) */
    public static final String SETTINGS_BALANCE_NOT_ENOUGH_MESSAGE= "SettingsBalanceNotEnoughMessage";
    
    /** 超出投注额讯息(文字图片) */
    public static final String SETTINGS_OVERRUN_BET_MESSAGE= "SettingsOverrunBetMessage";
    
    /** 当期余额不足讯息(文字图片) */
    public static final String SETTINGS_BALANCE_NOT2_BET_MESSAGE= "SettingsBalanceNot2BetMessage";
    
    /** 余额查询讯息(文字图片) */
    public static final String SETTINGS_BALANCE_QUERY_MESSAGE= "SettingsBalanceQueryMessage";
    
    /** 订单查询讯息(文字图片) */
    public static final String SETTINGS_BALANCE_QUERY_BY_ORDER_MESSAGE= "SettingsBalanceQueryByOrderMessage";
    
    
    /** 允许私聊下注 */
    public static final String SETTINGS_PRIVATE_CHAT_BET = "SettingsPrivateChatBet";
    
    /** 禁发图情 */
    public static final String SETTINGS_DRAGON_AND_TIGER_EMOJI = "SettingsDragonAndTigerEmoji";
    
    /** 群发公告 */
    public static final String SETTINGS_SEND_MESSAGE1 = "SettingsSendMessage1";
    
    /**
     * Second of four announcement keys, SETTINGS_SEND_MESSAGE1 to SETTINGS_SEND_MESSAGE4, whose
     * texts differ only in the final digit.
     */
    public static final String SETTINGS_SEND_MESSAGE2 = "SettingsSendMessage2";

    /**
     * Third announcement key; same scheme, ending in 3.
     */
    public static final String SETTINGS_SEND_MESSAGE3 = "SettingsSendMessage3";
    
    /**
     * Fourth and last announcement key in the numbered set.
     */
    public static final String SETTINGS_SEND_MESSAGE4 = "SettingsSendMessage4";
    
    /** 发送开奖结果(开奖时 和历史记录发送都以该设定为主) */
    public static final String SETTINGS_OPEN_RESULT_IMAGE= "SettingsOpenResultImage";
    
    /** 发送开奖历史 (开奖时 和历史记录发送都以该设定为主) */
    public static final String SETTINGS_OPEN_HISTORY_IMAGE = "SettingsOpenHistoryImage";
    
    /** 禁发广告 */
    public static final String SETTINGS_BANNED_POST = "SettingsBannedPost";
    
    /** 会员未玩提醒 */
    public static final String SETTINGS_MEMBER_NOT_PLAY_REMIND = "SettingsMemberNotPlayRemind";
    
    /** 防刷屏 */
    public static final String SETTINGS_SPAM_DEFENSE= "SettingsSpamDefense";
    
    /** 数字格式 */
    public static final String SETTINGS_NUMBER_FORMAT = "SettingsNumberFormat";
    
    /** 自定义昵称 */
    public static final String SETTINGS_NICKNAME_FORMAT = "SettingsNicknameFormat";
    
    /**
     * Key without the Settings prefix that most keys above carry; its text is BetsType.
     */
    public static final String BETS_TYPE="BetsType";
    
    /**
     * Also without the Settings prefix; its text is CheckBetsOrder.
     */
    public static final String CHECK_BETS_ORDER="CheckBetsOrder";
    
    
    /** 二连最大投注分数 */
    public static final String SETTINGS_QUOTA_FOR_ER_LIAN = "SettingsQuotaForErLian";
    
    /** 三连最大投注分数*/
    public static final String SETTINGS_QUOTA_FOR_SAN_LIAN = "SettingsQuotaForSanLian";
    
    /** 四连最大投注分数 */
    public static final String SETTINGS_QUOTA_FOR_SILIAN = "SettingsQuotaForSilian";
    
    /** 五连最大投注分数*/
    public static final String SETTINGS_QUOTA_FOR_WU_LIAN = "SettingsQuotaForWuLian";
 
    /** 单注和值最大投注分数 */
    public static final String SETTINGS_SINGLE_MAX_BET_MONEY = "SettingsSingleMaxBetMoney";
    
    /** 和值最大可投注分数*/
    public static final String SETTINGS_HE_ZHI_MAX_BET_MONEY = "SettingsHeZhiMaxBetMoney";
    
    /** 定位最大投注分数 */
    public static final String SETTINGS_DING_WEI_MAX_BET_MONEY = "SettingsDingWeiMaxBetMoney";
    
    /** 最大投注号码格数 */
    public static final String SETTINGS_BET_MSG_MAX_PARSE = "SettingsBetMsgMaxParse";
    
    /** 最高号码限制*/
    public static final String SETTINGS_MAX_NUMBER = "SettingsMaxNumber";
    
    /** 最低号码限制*/
    public static final String SETTINGS_MIN_NUMBER = "SettingsMinNumber";
    
    /** 手动回馈模式*/
    public static final String SETTINGS_MANUAL_RETURN = "SettingsManualReturn";
    
    /** 账单格式*/
    public static final String SETTINGS_BILL_FORMAT="SettingsBillFormat";
    
    /** 中奖情报格式*/
    public static final String SETTINGS_WINNERS_FORMAT = "SettingsWinnersFormat";
    
    /** 最低显示分数 */
    public static final String SETTINGS_MIN_SCORE_SHOW = "SettingsMinScoreShow";
    
    /** 最低补充分数 */
    public static final String SETTINGS_MIN_SCORE_REPLENISH = "SettingsMinScoreReplenish";
    
    /** 指令提示格式 */
    public static final String SETTINGS_INSTRUCT_FORMAT = "SettingsInstructFormat";
    
    /**
     * From here the constants are brace-wrapped tokens, not keys: each value keeps its braces, so
     * any exact search for one must include them, e.g. {分数} rather than 分数.
     */
    public static final String UPPER_OR_LOWER="{上下分}";
    
    /**
     * Score token; its text differs from TOTAL_SCORE below only by the 总 character, yet {分数} is
     * not a substring of {总分数} because of the opening brace.
     */
    public static final String SCORE="{分数}";
    /**
     * Token for the remaining balance, text {余分}.
     */
    public static final String BALANCE="{余分}";
    /**
     * Token for the bet format, text {投注格式}.
     */
    public static final String BETS_FORMAT="{投注格式}";
    
    /**
     * Distinct from NICKNAME below: {昵称} is not a substring of {玩家昵称}, since 家 rather than an
     * opening brace precedes 昵称, so an exact match tells the two apart.
     */
    public static final String SIMPLE_NICKNAME="{玩家昵称}";
    
    public static final String NICKNAME="{昵称}";
    /**
     * Profit token, text {盈利}.
     */
    public static final String PROFIT="{盈利}";
    /**
     * Shares the 分数 characters with SCORE but, as traced above, neither token occurs inside the
     * other.
     */
    public static final String TOTAL_SCORE="{总分数}";
    public static final String PERTION_NUMBER="{人数}";
    /**
     * Token text {总攻击}.
     */
    public static final String TOTAL_BETS="{总攻击}";
    /**
     * Token for win information, text {中奖信息}.
     */
    public static final String WIN_INFO="{中奖信息}";
    
    
    
    
    /**
     * Two labels at fixed positions: index 0 is 真人 and index 1 is 假人, so any code that keeps the
     * position instead of the text depends on this order.
     */
    public static final String[] PLAYER_TYPE= {"真人","假人"};
    
    /**
     * Three labels at positions 0 to 2 in the order 上分, 下分, 修改余分; inserting or reordering entries
     * shifts every later index.
     */
    public static final String[] FINANCE_TYPE= {"上分","下分","修改余分"};

    
    /**
     * Bet-type key BetsLong; with BETS_HU and BETS_HE_OF_LONG_HU it forms the Long/Hu group of
     * three keys.
     */
    public static final String BETS_LONG="BetsLong";
    
    /**
     * Second key of the Long/Hu group, text BetsHu.
     */
    public static final String BETS_HU="BetsHu";
    
    /**
     * Third key of that group, text BetsHeOfLongHu.
     */
    public static final String BETS_HE_OF_LONG_HU="BetsHeOfLongHu";
    
    /** 大 **/
    public static final String BETS_DA="BetsDa";
    
    /** 小 **/
    public static final String BETS_XIAO="BetsXiao";
    
    /** 单 **/
    public static final String BETS_DAN="BetsDan";
    
    /** 双 **/
    public static final String BETS_SHUANG="BetsShuang";
    
    /** 串码 **/
    public static final String BETS_DAN_MA="BetsDanMa";
    
    /**  连码 **/
    public static final String BETS_LIAN_MA="BetsLianMa";
    
    /** 定位串码 **/
    public static final String BETS_DING_WEI_OF_CODE="BetsDingWeiOfCode";
    
    /** 定位大小 * */
    public static final String BETS_DINGWEI_OF_DA_XIAO="BetsDingweiOfDaXiao";
    /** 大单 **/
    public static final String BETS_DA_DAN="BetsDaDan";
    
    /** 大双 **/
    public static final String BETS_DA_SHUANG="BetsDaShuang";
    
    /** 小单 **/
    public static final String BETS_XIAO_DAN="BetsXiaoDan";
    
    /** 小双 **/
    public static final String BETS_XIAO_SHUANG="BetsXiaoShuang";
    
    /** 三星组合 **/
    public static final String BETS_SAN_ZU_HE="BetsSanZuHe";
    
    /**  三星豹子 **/
    public static final String BETS_BAO_ZI="BetsBaoZi";
    
    /** 顺子 **/
    public static final String BETS_SHUN_ZI="BetsShunZi";
    
    /**  两星组合 **/
    public static final String BETS_LIANG_ZU_HE="BetsLiangZuHe";
    
    /**  半顺子 **/
    public static final String BETS_BAN_SHUN_ZI="BetsBanShunZi";
    
    /**  杂六 **/
    public static final String BETS_ZA_LIU="BetsZaLiu";
    
    /**  对子 **/
    public static final String BETS_DUI_ZI="BetsDuiZi";
    
    /**  和值 **/
    public static final String BETS_HE_ZHI="BetsHeZhi";
    
    /** 龙虎极大 **/
    public static final String BETS_JI_DA="BetsJiDa";
    
    /** 龙虎极小 **/
    public static final String BETS_JI_XIAO="BetsJiXiao";
    
    /** 定位龙虎 **/
    public static final String BETS_DING_WEI_LONG="BetsDingWeiLong";
    
    /** 定位和 **/
    public static final String BETS_DING_WEI_HE="BetsDingWeiHe";
    
    /** 定位虎 **/
    public static final String BETS_DING_WEI_HU = "BetsDingWeiHu";
    
    
    /**
     * Lottery games, each carrying a type, an index string and a display description; both
     * constants share the type ShiShiCai and differ in index and description.
     */
    public static enum Game{
    	/**
    	 * Arguments go in the order type, index, desc, so AO_ZHOU_5 gets index AoZhou5 and
    	 * description 澳洲5, and HE_NEI gets index HeNei and description 河内.
    	 */
    	AO_ZHOU_5("ShiShiCai","AoZhou5","澳洲5"),HE_NEI("ShiShiCai","HeNei","河内");
    	/**
    	 * Game family string; ShiShiCai for both constants.
    	 */
    	private String type;
    	
    	/**
    	 * The value that get compares against; the two constants hold different indexes, so at
    	 * most one can match.
    	 */
    	private String index;
    	
    	/**
    	 * Text that get returns on a match.
    	 */
    	private String desc;
    	/**
    	 * 
    	 * @param desc 描述
    	 * @param index 类型下标
    	 */
        private Game(String type,String index,String desc) {
        	// Fields are assigned by name, so the order of these three lines does not matter; only
        	// the parameter order type, index, desc decides which string lands in which field.
        	this.type=type;
            this.desc = desc;
            this.index=index;
        }   
        
        /**
         * Returns the description of the first constant whose index equals the argument, e.g.
         * get("HeNei") gives 河内; matching is exact and case-sensitive, so get("hENei") finds
         * nothing.
         */
        public static String get(String index) {  
            // values() returns a new array on each call; with two constants the scan makes at most
            // two comparisons.
            for (Game game : Game.values()) {  
                // StringUtils.equals handles a null argument without throwing, and since neither
                // index is null a null argument simply never matches.
                if (StringUtils.equals(game.index, index)) {  
                    return game.desc;  
                }  
            }  
            // Reached for unknown, differently cased or null input, so callers must be ready for a
            // null description.
            return null;  
        }
		public String getType() {
			return type;
		}

		/**
		 * Returns the same string that get matches against.
		 */
		public String getIndex() {
			return index;
		}

		/**
		 * Returns the same text that get hands back for this constant's index.
		 */
		public String getDesc() {
			return desc;
		}
        
          
	}
    
    
  }
