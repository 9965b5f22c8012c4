/*
 * Collects Android system property keys and default values for car settings, plus helpers that
 * read or write them through SystemProperties. setPropAndSync sets a value and, for keys that
 * begin with "persist", then asks init to start the sync_property service through syncPersistProp;
 * it only sets other keys. The getters each read one property and fall back to a fixed default
 * when it is unset.
 */
package android.car.define;

import android.graphics.Color;
import android.os.SystemProperties;

public class PropDefine {

	/** 安装完成，以后进来就不需要设置分辨率，音量，语言等 */
	public static final String PROP_INSTALLED = "persist.car.installed";

	public static final String PROP_DEF_BRIGHTNESS = "persist.car.def_brightness";
	/** 是否允许调整亮度：0=可以调整，1=不可以调整 */
	public static final String PROP_DISABLE_BRIGHTNESS = "persist.car.disable_brightness";
	/** 是否允许调整音量：0=可以调整，1=不可以调整 */
	public static final String PROP_DISABLE_VOL = "persist.car.disable_vol";
	public static final String PROP_DEF_HOME = "persist.car.def_home";
	public static final String PROP_FAST_START_DATE_WIDGET = "persist.car.fast_start_date_widget";
	public static final String PROP_FLOATBALL_AUTO = "persist.car.floatball_auto";
	/** open GPS */
	public static final String PROP_GPS_ALWAYS_ON = "persist.car.gps_always_on";
	public static final String PROP_OPEN_VOICE_CHANNEL = "persist.car.open_voice_channel";
	public static final String PROP_CAR_VOICE_CHANNEL_GPS = "persist.car.voice_channel_1";
	public static final String PROP_CAR_VOICE_CHANNEL_AUX = "persist.car.voice_channel_0";
	public static final String PROP_CAR_SWICTH_VOICE_BY_ARM = "persist.car.switch_voice_by_arm";
	public static final String PROP_BT_INIT_PIN = "persist.car.bt_init_pin";
	public static final String PROP_BT_INIT_NAME = "persist.car.bt_init_name";
	/** 多点触摸时长 */
	public static final String PROP_LONG_MULTI_TOUCH_TIMEOUT = "persist.car.long_mt_timeout";
	public static final String PROP_VOL_KEY_BEEP = "persist.car.vol_key_beep";
	public static final String PROP_OLD_WHEEL_SETTING = "persist.car.wheel_old";
	/** 自动退出声源属性 */
	public static final String PROP_BACK_EXIT_SRC = "persist.car.back_exit_src";
	/** 允许喚醒后自动播放 */
	public static final String PROP_ALLOW_AUTOPLAY_IN_OVERTIME = "car.allow_autoplay_in_overtime";
	public static final boolean DEF_VOL_KEY_BEEP = true;
	public static final String PROP_AUTOPLAY = "persist.car.autoplay";
	public static final String PROP_DEF_DVR_APP = "persist.car.def_dvr_app";
	public static final String PROP_DEF_TPMS_APP = "persist.car.def_tpms_app";
	
	public static final int APP_BACKGROUND_TYPE_DEF = 0;
	public static final int APP_BACKGROUND_TYPE_COLOR = 1;
	/**
	 * Parsed once when the class loads; a six-digit "#RRGGBB" string gives a fully opaque colour,
	 * so the value is 0xFF26293C.
	 */
	public static final int APP_BACKGROUND_COLOR = Color.parseColor("#26293C");
	/**
	 * This key has no persist prefix, so setPropAndSync writes it without the sync step;
	 * getPropAppBackgroundType reads it back.
	 */
	public static final String PROP_APP_BACKGROUND_TYPE = "car.app_bg_type";
	public static final String PROP_DEF_MULTI_LANGUAGE = "car.def_multi_language";

	public static final String PROP_AUTO_TOUCH_CALI = "persist.car.auto_touch_cali";
	
	public static final String PROP_HEADLIGHT_DIM = "persist.car.headlight_dim";

	/**
	 * Like the other keys without the persist prefix, setting this through setPropAndSync skips
	 * syncPersistProp.
	 */
	public static final String PROP_CAR_BOOT_COMPLETED = "car.boot_completed";
	public static final String PROP_SD0_REPLACE_WITH_LOCAL = "car.sd0_replace_with_local";
	public static final String PROP_DEF_INPUTMETHOD_CN = "persist.car.def_im_cn";
	public static final String PROP_AUTO_SWITCH_INPUTMETHOD = "car.auto_switch_inputmethod";
	
	public static final int DEF_HEADLIGHT_DIM = 30;

	/** 蓝牙音乐与蓝牙通话是否分离；1：分离 */
	public static final String PROP_BT_AND_BTM_SPLIT = "car.bt_and_btm_split";

	public static final String PROP_BOARD_CHECK_PWD = "persist.car.board_check_pwd";

	public static final String PROP_VOICE_TIP = "persist.car.voice.tip";

	public static final String PROP_NIGHT_MODE_LEVEL = "persist.car.night_mode_level";
	public static final String PROP_CAR_BRIGHTNESS_VALUE = "car.brightness_value";
	/** 关机模式， POWER_OFF_MODE_DEF：默认模式， POWER_OFF_MODE_TIME：时间模式 */
	public static final String PROP_POWER_OFF_MODE = "persist.car.power_off_mode";
	/**
	 * The two values that PROP_POWER_OFF_MODE can hold, as listed in its comment.
	 */
	public static final int POWER_OFF_MODE_DEF = 0;
	public static final int POWER_OFF_MODE_TIME = 1;
	public static final int DEF_HIGH_TEMP_START_MIN = 20;
	/** 空调显示的高温 */
	public static final String PROP_HIGH_TEMP_START_MIN = "persist.car.high_temp_start_min";
	public static final String PROP_LAUN_FILTER_LIST = "persist.car.laun_filter_list";
	/** 存储配置文件中CONFIG_DEF_STORAGE值的覆盖属性 */
	public static final String PROP_STORAGE_REMAP = "persist.car.storage_remap";
	public static final String PROP_STORAGE_NAME_REPLACE = "persist.car.sto_name_replace";
	public static final String PROP_MCU_UP_CHECK = "persist.car.mcu_up_check";
	public static final String PROP_MCU_REOPEN_UART = "persist.car.mcu_reopen_uart";
	public static final String PROP_MCU_BAUDRATE = "persist.car.mcu_baudrate";
	public static final String PROP_MCU_UART = "persist.car.mcu_uart";
	public static final String PROP_MCU_DISABLED_MODE = "persist.car.mcu_disabled_mode";
	/** 唤醒后打开uart的等待时间； 例如：设置为 2000 表示唤醒两秒后再重新打开串口 */
	public static final String PROP_WAKE_UP_OPEN_UART_DELAY = "persist.car.wake_up_uart_delay";
	
	public static final String PROP_FACTORY_PSW = "persist.car.factory_psw";
	public static final String PROP_DVR_CVBS_DISPLAY_PARAMS = "persist.car.dvr.cvbs_display_params";

	public static void syncPersistProp() {
		// Setting the ctl.start property asks Android's init to start the service with the given
		// name, here sync_property.
		SystemProperties.set("ctl.start", "sync_property");
	}

	public static void setPropAndSync(String key, String value) {
		// The value is set before the sync is started, so the sync service is launched after the
		// new value is in place; e.g. PROP_INSTALLED ("persist.car.installed") triggers the sync,
		// while PROP_CAR_BOOT_COMPLETED ("car.boot_completed") does not.
		SystemProperties.set(key, value);
		if (key.startsWith("persist")) {
			syncPersistProp();
		}
	}

	public static boolean isDisableBrightness() {
		// SystemProperties.getBoolean reads values such as "1", "true" or "yes" as true, so the
		// documented 1 returns true here; an unset or unrecognised value gives false.
		return SystemProperties.getBoolean(PROP_DISABLE_BRIGHTNESS, false);
	}

	public static int getPropAppBackgroundType() {
		// An unset or non-numeric value yields APP_BACKGROUND_TYPE_DEF (0); any other integer is
		// returned unchanged, even one that matches neither type constant.
		return SystemProperties.getInt(PROP_APP_BACKGROUND_TYPE, APP_BACKGROUND_TYPE_DEF);
	}

	public static boolean getSd0ReplaceWithLocal() {
		// False when the property is unset or holds an unrecognised value; the same holds for
		// getAutoSwitchInputMethod.
		return SystemProperties.getBoolean(PROP_SD0_REPLACE_WITH_LOCAL, false);
	}
	public static boolean getAutoSwitchInputMethod() {
		return SystemProperties.getBoolean(PROP_AUTO_SWITCH_INPUTMETHOD, false);
	}

}
