/*
 * Defines keys for special configuration, all built from the literal prefix "data.set.special.".
 * That prefix is typed out rather than built from SettingDefine's data prefix, so changing one
 * does not change the other. The only non-key constant is an int default for the loudspeaker
 * setting.
 */
package android.car.define.setting;

public class SpecialDefine {

	/**
	 * 特殊配置参数定义
	 * 格式:
	 * 			特殊配置数据: data.set.special.param
	 *
	 */

	public static final String SPECIAL_KEY_PREFIX = "data.set.special.";
	/**
	 * Int default for the SET_LOUDSPACKER key.
	 */
	public static final int DEFAULT_LOUDSPACKER = 1;
	// Loudspacker
	public static final String SET_LOUDSPACKER = SPECIAL_KEY_PREFIX + "loudspacker";
	public static final String SET_EXTRA_TRUMPET = SPECIAL_KEY_PREFIX + "extra_trumpet";

	public static final String SET_ORIGIN_CAR_MODEL_OPTION = SPECIAL_KEY_PREFIX + "car_model_option";
	public static final String SET_ORIGIN_CAR_KNOB_MODE = SPECIAL_KEY_PREFIX + "car_knob_mode";
	public static final String SET_ORIGIN_CAR_SELECT_MODE = SPECIAL_KEY_PREFIX + "car_select_mode";

	/**
	 * The dotted name nests one level deeper: "data.set.special.voice.tts_state".
	 */
	public static final String SET_VOICE_TTS_STATE = SPECIAL_KEY_PREFIX + "voice.tts_state";

    public static final String SET_MACHINE_TYPE = SPECIAL_KEY_PREFIX + "machine_type";

	public static final String SET_ORIGINAL_RADAR = SPECIAL_KEY_PREFIX + "original_radar";
	public static final String SET_REVERSE_SETTINGS = SPECIAL_KEY_PREFIX + "reverse_settings";


	public static final String SET_FACTORY_ENABLE_GESTURE = SPECIAL_KEY_PREFIX + "enable_gesture";
	public static final String SET_FACTORY_CAR_BACK_LINE = SPECIAL_KEY_PREFIX + "car_back_line";
	public static final String SET_FACTORY_REARVIEW_FOLDING = SPECIAL_KEY_PREFIX + "rearview_folding";
	/**
	 * Resolves to "data.set.special.360_type".
	 */
	public static final String SET_FACTORY_360_TYPE = SPECIAL_KEY_PREFIX + "360_type";
	public static final String SET_FACTORY_LIST_WINDOW_TYPE = SPECIAL_KEY_PREFIX + "list_window_type";

	public static final String SET_DISK_DRIVER = SPECIAL_KEY_PREFIX + "disk_driver";
	public static final String SET_DOUBLE_FLASH_LAMP = SPECIAL_KEY_PREFIX + "double_flash_lamp";
}
