/*
 * Holds the name strings for the car service and its socket server, the string keys that label
 * command arguments, and the integers 0 and 1 as FALSE and TRUE.
 */
package android.car.define;

public class ServiceDefine {

	/**
	 * Integer forms of false and true for flags that are carried as ints.
	 */
	public static final int FALSE = 0;
	public static final int TRUE = 1;

	/** car发送cmd时，需要在后面明确标识具体的执行命令；如car.xxx */
	public static final String CAR_SERVICE_NAME = "car";
	public static final String CAR_SOCKET_SERVER_NAME = "car_socket_server";

	/**
	 * Each ARG_ constant is only a key string, and both sides must use the identical string;
	 * similar names can differ beyond a suffix, e.g. ARG_FLAG is "arg_flag" but ARG_FLAGS is
	 * "flags", and ARG_KEY is "key" while ARG_KEY_FILTER is "key_filter".
	 */
	public static final String ARG_VERSION = "version";
	public static final String ARG_SHOWUI = "showui";
	public static final String ARG_NUMBER = "number";
	public static final String ARG_NAME = "name";
	/**
	 * ARG_INT through ARG_INT3 are four distinct keys, "arg_int" to "arg_int3", so up to four
	 * integers can sit side by side under separate keys.
	 */
	public static final String ARG_INT = "arg_int";
	public static final String ARG_INT1 = "arg_int1";
	public static final String ARG_INT2 = "arg_int2";
	public static final String ARG_INT3 = "arg_int3";
	public static final String ARG_INDEX = "index";
	public static final String ARG_INDEX1 = "index1";
	public static final String ARG_INDEX2 = "index2";
	public static final String ARG_REPEAT_COUNT = "repeat_count";
	public static final String ARG_REASON = "reason";
	public static final String ARG_STRING = "arg_string";
	public static final String ARG_FLAG = "arg_flag";
	public static final String ARG_KEY = "key";
	public static final String ARG_BYTE_ARRAY = "arg_byte_array";

	public static final String ARG_APP_FROM = "app_from";
	public static final String ARG_APP_TO = "app_to";
	public static final String ARG_INT_ARRAY = "arg_int_array";
	public static final String ARG_APP_ID = "app_id";
	public static final String ARG_ADDR = "addr";
	public static final String ARG_VALUE = "value";
	public static final String ARG_VOL = "vol";
	public static final String ARG_PACKAGE_NAME = "package_name";
	public static final String ARG_POINT_X = "point_x";
	public static final String ARG_POINT_Y = "point_y";
	public static final String ARG_FLOAT = "arg_float";
	public static final String ARG_TYPE = "type";
	public static final String ARG_PASSWORD = "password";
	public static final String ARG_BUNDLE = "bundle";
	public static final String ARG_BOOLEAN = "arg_boolean";
	public static final String ARG_PIN = "pin"; //设置蓝牙pin码

	public static final String ARG_CBK_SET = "cbk_set";
	public static final String ARG_FLAGS = "flags";
	public static final String ARG_KEY_FILTER = "key_filter";
	public static final String ARG_ANSWER = "answer";
	public static final String ARG_ENABLE = "enable";
	public static final String ARG_CONNECT = "connect";
	public static final String ARG_COUNT = "count";

	/** RtkCarExtraDevice license的当前状态（无效、检测中、有效） */
	public static final String ARG_LICENSE_STATE = "license_state";
	/** RtkCarExtraBt 通话记录的状态 */
	public static final String ARG_CALLLOG_STATE = "calllog_state";

	// BL888 option state
	public static final String ARG_DATA_REASON = "_data_reason";

	// BT option state
	public static final String ARG_BT_UPDATE_PROGRESS = "bt_update_progress";
	public static final String ARG_BT_UPDATE_PATH = "bt_update_path";
	/**
	 * The key string is "bt_music_info", which does not follow the constant name, so refer to it
	 * through the constant.
	 */
	public static final String ARG_BT_AVRCP_INFO = "bt_music_info";

}
