/*
 * Defines the fixed message header: a 16-bit magic marker, sign, type and status bytes, and an int
 * body length, so 2 + 1 + 1 + 1 + 4 = 9 bytes, as HEADER_LENGTH states. The sign byte marks a
 * request, response or notice, the type byte picks the operation, and the status byte carries the
 * result code.
 */
package transport;

public class ProtocolHeader {
	/** 协议头固定长度 */
	public final static int HEADER_LENGTH = 9;

	/** 协议头标识 */
	public final static short MAGIC = (short) 0xABCD;

	/**
	 * Sign values come from REQUEST, RESPONSE and NOTICE below.
	 */
	private byte sign;

	/** 消息标志请求 */
	public final static byte REQUEST = 0x01;
	/** 消息标志响应 */
	public final static byte RESPONSE = 0x02;
	/** 消息标志通知 */
	public final static byte NOTICE = 0x03;

	/**
	 * Type codes are hex, so the list jumps from UW_SCORE (0x19) to CONFIRM_SCORE (0x20). The
	 * codes 0x1A to 0x1F belong to EDIT_ORDER through MAIN_TABLE3 further down, so check any new
	 * code against both groups.
	 */
	private byte type;

	/** 消息(类型)登陆 */
	public final static byte LOGIN = 0x11;
	/** 消息(类型)注册 */
	public final static byte REGISTER = 0x12;
	/** 消息(类型)退出 */
	public final static byte LOGOUT = 0x13;
	/** 消息(类型)重连 */
	public final static byte RECONN = 0x14;
	/** 消息(类型)心跳 */
	public final static byte HEARTBEAT = 0x15;
	/** 消息(类型)查询所有卡 */
	public final static byte ALL_CARD = 0x16;
	/** 消息(类型)账号绑定卡 */
	public final static byte BIND_CARD = 0x17;
	/** 消息(类型)修改设置 */
	public final static byte EDIT_SETTINGS = 0x18;
	/** 消息(类型)上下分 */
	public final static byte UW_SCORE = 0x19;
	/** 消息(类型)确认分数 */
	public final static byte CONFIRM_SCORE = 0x20;

	/** 消息(类型)查询积分 */
	public final static byte PQ_SCORE = 0x21;
	/** 消息(类型)投注 */
	public final static byte BETS_ORDER = 0x22;
	/** 消息(类型)修改密码 */
	public final static byte CHANGE_PASS = 0x23;
	/** 消息(类型)添加机器人 */
	public final static byte ADD_ROBOT = 0x24;
	/** 消息(类型)查询所有机器人 */
	public final static byte ALL_ROBOT = 0x25;
	/** 消息(类型)机器人按照彩期查询注单 */
	public final static byte ALL_ORDER = 0x26;
	/** 机器人检测订单是否退水 */
	public final static byte ORDER_CHECK = 0x27;
	/** 机器人完成订单结算 */
	public final static byte ORDER_RESULT = 0x28;
	/** 查询积分历史 */
	public final static byte SCORE_HISTORY_QUERY = 0x29;

	public final static byte EDIT_PLAYER = 0x30;

	public final static byte EDIT_ORDER = 0x1A;

	public final static byte FIND_NOT_CONFIRM = 0x1B;

	public final static byte SEND_BILL = 0x1C;

	public final static byte MAIN_TABLE = 0x1D;

	public final static byte MAIN_TABLE2 = 0x1E;

	public final static byte MAIN_TABLE3 = 0x1F;

	/**
	 * Status codes start at 0x31, above every type code defined here, whose highest is EDIT_PLAYER
	 * at 0x30.
	 */
	private byte status;

	/** 状态码成功 */
	public final static byte SUCCESS = 0x31;

	/** 状态码请求错误 */
	public final static byte REQUEST_ERROR = 0x32;

	/** 状态码服务器繁忙 */
	public final static byte SERVER_BUSY = 0x33;

	/** 状态码服务器出错 */
	public final static byte SERVER_ERROR = 0x34;

	/** 状态码用户名已存在 */
	public final static byte USERNAME_EXIST = 0x35;

	/** 状态码用户名不存在 */
	public final static byte USERNAME_NOT_EXIST = 0x36;

	/** 状态码密码错误 */
	public final static byte PASSWORD_ERROR = 0x37;

	/** 状态码卡不存在 */
	public final static byte CARD_NOT_EXIST = 0x38;

	/** 状态码卡已经绑定 */
	public final static byte CARD_IS_ACTIVE = 0x39;

	/**
	 * Size of the body that follows the header, held as a 4-byte int, which is counted in the
	 * 9-byte HEADER_LENGTH.
	 */
	private int bodyLength;

}
