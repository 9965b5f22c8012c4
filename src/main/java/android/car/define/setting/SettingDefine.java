/*
 * Defines the string keys for settings and their default values. Keys are built by joining a
 * prefix to a name: control requests start with "request.set.", setting data starts with
 * "data.set." and read-only info starts with "info.set.". Every field is a static final
 * compile-time constant, so callers compile the resolved string or value into their own code and
 * must be rebuilt when one changes.
 */
package android.car.define.setting;

public class SettingDefine {

	/**
	 * 设置相关的参数定义
	 * 格式:
	 * 		控制指令: request.set.action
	 *		控制数据: data.set.param
	 *
	 */

	public static final String SET_REQUEST_PREFIX = "request.set.";
	/**
	 * Besides the flat keys, data keys are grouped into "system." and "video." sub-paths.
	 */
	public static final String SET_DATA_PREFIX = "data.set.";
	/**
	 * Only SET_INFO_MCU_VERSION uses this prefix.
	 */
	public static final String SET_INFO_PREFIX = "info.set.";

	/*--------------------------------控制指令--------------------------------*/
	public static final String REQUEST_WHEEl_INFO = SET_REQUEST_PREFIX + "wheel_info";	//方向盘信息请求发送


	/*--------------------------------设置信息--------------------------------*/
	public static final String SET_LAUNCHER_FILTER_LIST = SET_DATA_PREFIX + "launcher_filter_list";

	/**
	 * Keys in this block join the data prefix with "system.", so SET_SYSTEM_BEEP resolves to
	 * "data.set.system.beep".
	 */
	public static final String SET_SYSTEM_WHEEL_INFO = SET_DATA_PREFIX + "system.wheel_info";	//方向盘信息设置
	public static final String SET_SYSTEM_BACKCAR_MUTE = SET_DATA_PREFIX + "system.backcar_mute";
	public static final String SET_SYSTEM_VOL_MEMORY_ENABLE = SET_DATA_PREFIX + "system.vol_memory_enable";
	public static final String SET_SYSTEM_VOL_MEMORY_VALUE = SET_DATA_PREFIX + "system.vol_memory_value";
	public static final String SET_SYSTEM_BEEP = SET_DATA_PREFIX + "system.beep";
	public static final String SET_SYSTEM_BREAK_WARNING = SET_DATA_PREFIX + "system.break_warning";
	public static final String SET_SYSTEM_LOUD = SET_DATA_PREFIX + "system.loud";
	public static final String SET_SYSTEM_RDS = SET_DATA_PREFIX + "system.rds";
	public static final String SET_SYSTEM_BACKCAR_CVBS_OUT = SET_DATA_PREFIX + "system.backcar_cvbs_out";
	
	/**
	 * These two also sit under "system." although their constant names lack SYSTEM, for example
	 * "data.set.system.car_usb_app".
	 */
	public static final String SET_CAR_USB_APP = SET_DATA_PREFIX + "system.car_usb_app";
	public static final String SET_CAR_ONSTAR_APP = SET_DATA_PREFIX + "system.car_onstar_app";
	/**
	 * There is no sub-path here, so this resolves to "data.set.float_home_show".
	 */
	public static final String SET_FLOAT_HOME_SHOW = SET_DATA_PREFIX + "float_home_show" ;

	/**
	 * These keys are separate from SET_SYSTEM_WHEEL_INFO: "data.set.system.wheel_info1" and
	 * "data.set.system.wheel_info2" do not match "data.set.system.wheel_info".
	 */
	public static final String SET_SYSTEM_WHEEL_INFO1 = SET_DATA_PREFIX + "system.wheel_info1";	//方向盘信息2 设置
	public static final String SET_SYSTEM_WHEEL_INFO2 = SET_DATA_PREFIX + "system.wheel_info2";	//方向盘信息2 设置

	/**
	 * The reverse-camera video keys resolve to "data.set.video.backcar_sys" through
	 * "data.set.video.backcar_mirror".
	 */
	public static final String SET_VIDEO_BACKCAR_SYS = SET_DATA_PREFIX + "video.backcar_sys";
	public static final String SET_VIDEO_BACKCAR_CON = SET_DATA_PREFIX + "video.backcar_con";
	public static final String SET_VIDEO_BACKCAR_BRI = SET_DATA_PREFIX + "video.backcar_bri";
	public static final String SET_VIDEO_BACKCAR_SAT = SET_DATA_PREFIX + "video.backcar_sat";
	public static final String SET_VIDEO_BACKCAR_MIRROR = SET_DATA_PREFIX + "video.backcar_mirror";
	
	public static final String SET_DATA_FMOUT_VALUE = SET_DATA_PREFIX + "fmout_value";
	public static final String SET_DATA_POWER_ON_AUTO_ENTER_GPS = SET_DATA_PREFIX + "power_on_auto_enter_gps";
	public static final String SET_DATA_POWER_ON_AUTO_ENTER_GPS_DELAY = SET_DATA_PREFIX + "power_on_auto_enter_gps_delay";
	public static final String SET_DATA_BACKCAR_ENABLE = SET_DATA_PREFIX + "backcar_enable";
    public static final String SET_DATA_ENABLE_SLEEP = SET_DATA_PREFIX + "enable_sleep";
    public static final String SET_DATA_ENABLE_NET_SLEEP = SET_DATA_PREFIX + "enable_net_sleep";
	/**
	 * Resolves to "info.set.mcu_version".
	 */
	public static final String SET_INFO_MCU_VERSION = SET_INFO_PREFIX + "mcu_version";
	/**
	 * This key uses none of the prefixes and is the bare string "mcu.type".
	 */
	public static final String MCU_TYPE_KEY = "mcu.type";

	/*********************Defaul**************************/
	public static final boolean DEFAULT_VOLUME_MEMORY_ENABLE = true;
	/**
	 * Nothing in this class ties a default to its key, so each caller has to pair them itself.
	 */
	public static final boolean DEFAULT_BEEP = true;
	public static final boolean DEFAULT_BRAKE_WARING = true;
	public static final int DEF_FMOUT_VALUE = 0;
	public static final boolean DEF_POWER_ON_AUTO_ENTER_GPS =false;
	public static final int DEF_POWER_ON_AUTO_ENTER_GPS_DELAY = 3000;
	/**
	 * This default is an int, not a boolean, so it must be read and written as an int.
	 */
	public static final int DEF_BACKCAR_ENABLE = 1;
	public static final boolean DEF_ENABLE_SLEEP = true;  //是否允许进行本地待机；
	public static final boolean DEF_ENABLE_NET_SLEEP = false;  //是否允许进行联网待机；
}
