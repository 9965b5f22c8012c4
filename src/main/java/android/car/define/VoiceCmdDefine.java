/*
 * Defines intent action strings for voice-driven media, Bluetooth, radio and system control,
 * together with command values and the extra keys that carry them.
 */
package android.car.define;

public class VoiceCmdDefine {

	/** 音乐播放控制 */
	public static final String CAR_ACTION_MEDIA_CMD = "android.car.action.MEDIA_CMD";

	/** 蓝牙控制的命令 */
	public static final String CAR_ACTION_BT_CMD = "android.car.action.BT_CMD";

	/** 收音机控制 */
	public static final String CAR_ACTION_RADIO_CMD = "android.car.action.RADIO_CMD";

	/** 系统管理相关：比如下音量，音量加等 */
	public static final String CAR_ACTION_SYSTEM_CMD = "android.car.action.SYSTEM_CMD";

	/**
	 * Command strings carried in the EXTRA_KEY_CMD extra.
	 */
	public static final String CMD_VOLUME_ADD = "volume_add";
	public static final String CMD_VOLUME_SUB = "volume_sub";
	public static final String CMD_NEXT = "next";
	public static final String CMD_PREV = "prev";
	public static final String EXTRA_KEY_CMD = "_cmd"; // 根据类别的不同，对应不同的键值
	public static final String EXTRA_KEY_BAND = "_band"; // 只针对radio 操作用，表示频段
	public static final String EXTRA_KEY_TYPE = "_type"; // 只针对媒体操作用的 A: audio, V : video
	public static final String EXTRA_KEY_FREQ = "_freq"; // 收音机频点信息 ， 单位：KHz, int 类型
}
