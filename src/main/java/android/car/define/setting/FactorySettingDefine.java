/*
 * Gathers the factory configuration keys and the integer codes, ranges and defaults stored under
 * them. Keys are compile-time strings made from four factory namespaces (info., state., data. and
 * request.), so each constant is inlined into callers. Where a key takes a coded value, the codes
 * follow right after it, as with SET_FACTORY_RADIO_AREA and its RADIO_AREA_ values. Several code
 * groups reuse the same small integers, so a value only has meaning next to the key it was read
 * from.
 */
package android.car.define.setting;

public class FactorySettingDefine {
    public static final String FACTORY_INFO_PREFIX = "info.factory.";
    public static final String FACTORY_STATE_PREFIX = "state.factory.";
    public static final String FACTORY_DATA_PREFIX      = "data.factory.";
    public static final String FACTORY_REQ_PREFIX       = "request.factory.";
    /**
     * Audio sub-namespace, giving "data.factory.audio.". SET_AUDIO_SOUND_GAIN therefore resolves
     * to "data.factory.audio.sound_gain".
     */
    public static final String FACTORY_AUDIO_DATA_PREFIX = FACTORY_DATA_PREFIX + "audio.";

    public static final String FACTORY_DATA_LOGO_DIR_PATH = FACTORY_DATA_PREFIX + "logo_path";

    public static final String SET_FACTORY_CANBUS_TYPE_INFO = FACTORY_INFO_PREFIX + "canbus_type_info";
    public static final String SET_FACTORY_RADIO_TYPE_INFO  = FACTORY_INFO_PREFIX + "radio_type_info";
    public static final String SET_FACTORY_CODER_TYPE = FACTORY_DATA_PREFIX + "coder_type";
    public static final String SET_FACTORY_BT_MUTE = FACTORY_DATA_PREFIX + "bt_mute";
    public static final String SET_FACTORY_PANEL_STUDY = FACTORY_DATA_PREFIX + "panel_study";
    public static final String SET_FACTORY_HAS_RIGHT_MIRROR = FACTORY_DATA_PREFIX + "has_right_mirror";
    public static final String SET_FACTORY_RDS_ENABLE = FACTORY_DATA_PREFIX + "rds_enable";
    public static final String SET_AUDIO_SOUND_GAIN          = FACTORY_AUDIO_DATA_PREFIX + "sound_gain";         //声音平衡选项值
    /**
     * The sound gain maximum is stored under its own key beside the value, so the range can be
     * read from storage rather than fixed in code.
     */
    public static final String SET_AUDIO_SOUND_GAIN_MAX_VALUE= FACTORY_AUDIO_DATA_PREFIX + "sound_gain_max_value";         //声音平衡选项 最大值

    public static final String SET_FACTORY_AUTO_POWER_ON = FACTORY_DATA_PREFIX + "auto_power_on";
    /**
     * Run time is kept under state.factory. rather than data.factory., which sets it apart from
     * the configurable keys.
     */
    public static final String SET_FACTORY_TOTAL_RUN_TIME = FACTORY_STATE_PREFIX + "total_run_time";
    public static final String SET_FACTORY_TV_TYPE = FACTORY_DATA_PREFIX + "tv_type";
    /**
     * Codes for SET_FACTORY_TV_TYPE, where 0 means none.
     */
    public static final int TV_TYPE_NONE = 0;
    public static final int TV_TYPE_TV = 1;
    public static final int TV_TYPE_DVBT = 2;
    public static final String SET_FACTORY_TFT_BRIGHTNESS = FACTORY_DATA_PREFIX + "tft_brightness";
    public static final String SET_FACTORY_TFT_CONTRAST = FACTORY_DATA_PREFIX + "tft_contrast";
    public static final String SET_FACTORY_TFT_SATURATION = FACTORY_DATA_PREFIX + "tft_saturation";
    public static final String SET_FACTORY_TFT_SHARPNESS = FACTORY_DATA_PREFIX + "tft_sharpness";

    public static final String SET_FACTORY_CAR_CAMERA_TYPE = FACTORY_DATA_PREFIX + "car_camera_type";
    public static final String SET_FACTORY_RADIO_TYPE = FACTORY_DATA_PREFIX + "radio_type";
    public static final String SET_FACTORY_POWER_AMPLIFIER = FACTORY_DATA_PREFIX + "power_amplifier";
    public static final String SET_FACTORY_BACKCAR_VIDEO_KEY = FACTORY_DATA_PREFIX + "backcar_video";
    public static final String SET_FACTORY_RADIO_AREA = FACTORY_DATA_PREFIX + "radio_area";
    /**
     * Codes 0 to 8 for SET_FACTORY_RADIO_AREA. The USA and Middle East regions each take two codes
     * whose names differ only in the suffix: 100K against 200K, and 100K against 50K.
     */
    public static final int RADIO_AREA_ASIA = 0;
    public static final int RADIO_AREA_EURO = 1;
    public static final int RADIO_AREA_USA_100K = 2;
    public static final int RADIO_AREA_USA_200K = 3;
    public static final int RADIO_AREA_MIDDLEEAST_100K = 4;
    public static final int RADIO_AREA_MIDDLEEAST_50K = 5;
    public static final int RADIO_AREA_SOUTH_AMERICAN = 6;
    public static final int RADIO_AREA_RUSSIA = 7;
    public static final int RADIO_AREA_JAPAN = 8;
    public static final String SET_FACTORY_DELAY_BACKCAR = FACTORY_DATA_PREFIX + "delay_backcar";
    public static final String SET_FACTORY_HAS_RADAR = FACTORY_DATA_PREFIX + "has_radar";

    public static final String SET_FACTORY_POWER_AMP_OFFSET = FACTORY_DATA_PREFIX + "power_amp_offset";
    public static final String SET_FACTORY_RADIO_MUTE_IN_HOME = FACTORY_DATA_PREFIX + "radio_mute_in_home";

    public static final String SET_FACTORY_RADIO_AUTO_ANTENNA = FACTORY_DATA_PREFIX + "radio_auto_antenna";

    public static final String SET_FACTORY_TFT_GAMMA = FACTORY_DATA_PREFIX + "tft_gamma";
    public static final String SET_FACTORY_TFT_VCON = FACTORY_DATA_PREFIX + "tft_vcon";
    /**
     * Like the sound gain, the VCON maximum is stored as a key. The platform pairs below give the
     * matching constants.
     */
    public static final String SET_FACTORY_TFT_VCON_MAX_VALUE = FACTORY_DATA_PREFIX + "tft_vcon_max_value";

    /**
     * Each default is 30 percent of its maximum: 48 of 160 for MTK and 24 of 80 for PX5. The two
     * scales therefore start at the same ratio.
     */
    public static final int VCON_DEFAULT_MTK = 48;
    public static final int VCON_MAX_MTK = 160;
    public static final int VCON_DEFAULT_PX5 = 24;
    public static final int VCON_MAX_PX5 = 80;

    public static final String FACTORY_BOOT_ANIM = FACTORY_DATA_PREFIX + "boot_anim";
    /**
     * Request counterpart of SET_AUDIO_SOUND_GAIN: "request.factory.audio.sound_gain" against
     * "data.factory.audio.sound_gain", with the same suffix after the namespace.
     */
    public static final String FACTORY_REQ_SET_AUDIO_SOUND_GAIN = FACTORY_REQ_PREFIX + "audio.sound_gain";

    /**
     * Fixed gain ceiling of 10 in code, separate from the value stored under
     * SET_AUDIO_SOUND_GAIN_MAX_VALUE.
     */
    public static final int AUDIO_GAIN_VALUE_MAX = 10;

    /*增益值*/
    public static final int SOUND_GAIN_RADIO     = 0;    //收音机音量
    /**
     * The gain channels run as consecutive indices 0 to 8, starting at SOUND_GAIN_RADIO. Inserting
     * a channel in the middle would shift every later index.
     */
    public static final int SOUND_GAIN_DVD     = 1;    //DVD音量
    public static final int SOUND_GAIN_GPS     = 2;    //GPS音量
    public static final int SOUND_GAIN_TV     = 3;    //TV音量
    public static final int SOUND_GAIN_AUX     = 4;    //AUX音量
    public static final int SOUND_GAIN_CAR     = 5;    //倒车影像音量
    public static final int SOUND_GAIN_3G      = 6;    //GSM音量
    public static final int SOUND_GAIN_BT      = 7;    //BT音量
    public static final int SOUND_GAIN_IPOD    = 8;    //IPOD音量

    /**
     * The two coder keys take the CODER_FUNC_ codes 0 to 4, where 0 is the default and 1 to 4 name
     * volume, previous/next, up/down and left/right.
     */
    public static final String FACTORY_DATA_CODER0_FUNC = FACTORY_DATA_PREFIX + "coder0_func";
    public static final String FACTORY_DATA_CODER1_FUNC = FACTORY_DATA_PREFIX + "coder1_func";
    public static final int CODER_FUNC_DEFAULT = 0;
    public static final int CODER_FUNC_VOLUME = 1;
    public static final int CODER_FUNC_PREV_NEXT = 2;
    public static final int CODER_FUNC_UP_DOWN = 3;
    public static final int CODER_FUNC_LEFT_RIGHT = 4;

    /**
     * TFT_AVDD_MIN to TFT_AVDD_MAX gives four settings, 0 to 3, and the default sits at the
     * minimum.
     */
    public static final String FACTORY_DATA_TFT_AVDD = FACTORY_DATA_PREFIX + "tft_avdd";
    public static final int DEF_TFT_AVDD = 0;
    public static final int TFT_AVDD_MIN = 0;
    public static final int TFT_AVDD_MAX = 3;

    public static final String FACTORY_BT_BAUDRATE = FACTORY_DATA_PREFIX + "bt_baudrate";
    public static final String FACTORY_BT_DEF_NAME = FACTORY_DATA_PREFIX + "bt_def_name";
    public static final String FACTORY_BT_DEF_PIN = FACTORY_DATA_PREFIX + "bt_def_pin";
    public static final String FACTORY_BT_AUTO_PLAY_MUSIC = FACTORY_DATA_PREFIX + "bt_auto_play_music";
    public static final String FACTORY_BT_TYPE = FACTORY_DATA_PREFIX + "bt_type";
    public static final String FACTORY_BT_SIMPLE_PAIRING = FACTORY_DATA_PREFIX + "bt_simple_pairing";
    public static final String FACTORY_BT_THREE_WAY_CALLING = FACTORY_DATA_PREFIX + "bt_three_way_calling";
    /**
     * Both Bluetooth defaults are 0, for the simple pairing and three-way calling keys above.
     */
    public static final int DEF_BT_SIMPLE_PAIRING = 0;
    public static final int DEF_BT_THREE_WAY_CALLING = 0;
    /**
     * Not a key: a brace-delimited literal with no factory prefix, kept beside the Bluetooth name
     * keys.
     */
    public static final String BT_NAME_ADDR_SUFFIX = "{bt_addr_suffix}";

    public static final String FACTORY_DATA_DVD_AREA_CODE = FACTORY_DATA_PREFIX + "dvd_area_code";
    /**
     * The DVD area code range is 0 to 6 inclusive, seven values, with the default at the minimum.
     */
    public static final int DEF_DVD_AREA_CODE = 0;
    public static final int MIN_DVD_AREA_CODE = 0;
    public static final int MAX_DVD_AREA_CODE = 6;

    public static final String FACTORY_PANEL_COLOR_CFG = FACTORY_DATA_PREFIX + "panel_color_cfg";
    public static final String FACTORY_PANEL_COLOR_TYPE = FACTORY_DATA_PREFIX + "panel_color_type";
    public static final String FACTORY_PANEL_COLOR_POWER_MODE = FACTORY_DATA_PREFIX + "panel_color_power_mode";

    public static final String FACTORY_360_TYPE = FACTORY_DATA_PREFIX + "360_type";
    /**
     * Codes for FACTORY_360_TYPE, where 0 is none.
     */
    public static final int CAR_360_TYPE_NONE = 0;
    public static final int CAR_360_TYPE_HAOTIANJUN = 1;
    public static final int CAR_360_TYPE_EMBEDDED = 2;

    public static final String FACTORY_DTV_TYPE = FACTORY_DATA_PREFIX + "dtv_type";
    public static final int DTV_TYPE_NONE = 0;
    public static final int DTV_TYPE_SHILIXIN = 1;
    public static final int DTV_TYPE_YANKE = 2;
    public static final int DTV_TYPE_TAIWAN = 3;
    public static final int DTV_TYPE_ASUKA = 4;
    /**
     * DTV_KEY_NEXT and DTV_KEY_PREV reuse 1 and 2, the same numbers as DTV_TYPE_SHILIXIN and
     * DTV_TYPE_YANKE, so key codes must not be compared against the type codes.
     */
    public static final int DTV_KEY_NEXT = 1;
    public static final int DTV_KEY_PREV = 2;

    /**
     * This reset-info key lives in the state.factory. namespace, like SET_FACTORY_TOTAL_RUN_TIME.
     */
    public static final String FACTORY_MCU_RESET_ARM_INFO = FACTORY_STATE_PREFIX + "mcu_reset_arm_info";

    public static final String FACTORY_DATA_RADIO_REW_FF_FUNC = FACTORY_DATA_PREFIX + "radio_rew_ff_func";
    public static final String FACTORY_DATA_RADIO_PREV_NEXT_FUNC = FACTORY_DATA_PREFIX + "radio_prev_next_func";
    public static final String FACTORY_DATA_RADIO_UI_REW_FF_FUNC = FACTORY_DATA_PREFIX + "radio_ui_rew_ff_func";
    public static final String FACTORY_DATA_RADIO_UI_PREV_NEXT_FUNC = FACTORY_DATA_PREFIX + "radio_ui_prev_next_func";
    /**
     * All four radio function defaults equal RADIO_FUNC_DEFAULT, which is 0. Each of the four keys
     * above takes one of the RADIO_FUNC_ codes 0 to 3.
     */
    public static final int DEF_RADIO_REW_FF_FUNC = 0;
    public static final int DEF_RADIO_PREV_NEXT_FUNC = 0;
    public static final int DEF_RADIO_UI_REW_FF_FUNC = 0;
    public static final int DEF_RADIO_UI_PREV_NEXT_FUNC = 0;
    public static final int RADIO_FUNC_DEFAULT = 0;
    public static final int RADIO_FUNC_SEEK_STEP = 1;
    public static final int RADIO_FUNC_SEEK_SEARCH = 2;
    public static final int RADIO_FUNC_SWITCH_CHANNEL = 3;

    public static final String FACTORY_DATA_SEND_ID3_TO_MCU = FACTORY_DATA_PREFIX + "send_id3_to_mcu";
    public static final boolean DEF_SEND_ID3_TO_MCU = false;

    /**
     * Showing the boot logo on leaving sleep has an on/off key and a time key. The on/off default
     * is false and the time default is 3500.
     */
    public static final String FACTORY_DATA_EXIT_SLEEP_SHOW_BOOT_LOGO = FACTORY_DATA_PREFIX + "exit_sleep_show_boot_logo";
    public static final String FACTORY_DATA_EXIT_SLEEP_SHOW_BOOT_LOGO_TIME = FACTORY_DATA_PREFIX + "exit_sleep_show_boot_logo_time";
    public static final boolean DEF_EXIT_SLEEP_SHOW_BOOT_LOGO = false;
    public static final int DEF_EXIT_SLEEP_SHOW_BOOT_LOGO_TIME = 3500;
    public static final String FACTORY_DATA_DEFAULT_TIMEZONE = FACTORY_DATA_PREFIX + "default_timezone";
    public static final String FACTORY_DATA_DEFAULT_LOCALE = FACTORY_DATA_PREFIX + "default_locale";

    public static final String FACTORY_EXT_MIC_IO_CFG = FACTORY_DATA_PREFIX + "ext_mic_io_cfg";
    /**
     * Codes for FACTORY_EXT_MIC_IO_CFG: 0 internal, 1 external, 2 switched to BT.
     */
    public static final int MIC_CONFIG_INTERNAL = 0;      //内置
    public static final int MIC_CONFIG_EXTERNAL = 1;      //外置
    public static final int MIC_CONFIG_BT_SWITCH = 2;     //切换到BT

    public static final String FACTORY_STORAGE_REMAP = FACTORY_DATA_PREFIX + "storage_remap";

    public static final String FACTORY_DATA_BPLUS_OFF_MEMORY = FACTORY_DATA_PREFIX + "bplus_off_memory";
    public static final boolean DEF_BPLUS_OFF_MEMORY = false;
    public static final String FACTORY_POWER_OFF_DELAY = FACTORY_DATA_PREFIX + "power_off_delay";
    public static final int DEF_POWER_OFF_DELAY = 10;

    public static final String FACTORY_DATA_DAB_UART_AUDIO_CHANNEL = FACTORY_DATA_PREFIX + "dab_uart_audio_channel";
    public static final int DAB_UART_AUDIO_CHANNEL_TV = 0;
    public static final int DAB_UART_AUDIO_CHANNEL_BT = 1;
    /**
     * The DAB UART audio channel default, 0, is DAB_UART_AUDIO_CHANNEL_TV.
     */
    public static final int DEF_DAB_UART_AUDIO_CHANNEL = 0;

    public static final String FACTORY_TOUCH_KEY_CFG = FACTORY_DATA_PREFIX + "touch_key_cfg";

    public static final String FACTORY_DATA_EQ_KEY_ENTER_UI = FACTORY_DATA_PREFIX + "eq_key_enter_ui";
    public static final boolean DEF_EQ_KEY_ENTER_UI = true;

    public static final String FACTORY_DATA_UI_SHOW_BACKCAR_SWITCH = FACTORY_DATA_PREFIX + "ui_show_backcar_switch";
    public static final boolean DEF_UI_SHOW_BACKCAR_SWITCH = false;

    public static final String FACTORY_DATA_UI_SHOW_BT_PAIR_PWD_TIP = FACTORY_DATA_PREFIX + "ui_show_bt_pair_pwd_tip";
    public static final boolean DEF_UI_SHOW_BT_PAIR_PWD_TIP = false;

    public static final String FACTORY_VIDEO_CHANNEL_MODE = FACTORY_DATA_PREFIX + "video_channel_mode";
    /**
     * Two codes for FACTORY_VIDEO_CHANNEL_MODE, 0 and 1.
     */
    public static final int VIDEO_CHANNEL_MODE_6502 = 0;
    public static final int VIDEO_CHANNEL_MODE_ARM = 1;

    /**
     * Built by hand from FACTORY_DATA_PREFIX plus "audio." rather than from
     * FACTORY_AUDIO_DATA_PREFIX, yet it yields the same namespace:
     * "data.factory.audio.ui_audio_show_subwoofer". Both spellings must stay equal if either
     * prefix changes.
     */
    public static final String FACTORY_DATA_UI_AUDIO_SHOW_SUBWOOFER = FACTORY_DATA_PREFIX + "audio.ui_audio_show_subwoofer";
    public static final boolean DEF_UI_AUDIO_SHOW_SUBWOOFER = false;

    /**
     * The audio IC type takes code 0 or 1 below. The next two keys are each named after one of
     * those two IC types.
     */
    public static final String FACTORY_AUDIO_IC_TYPE = FACTORY_AUDIO_DATA_PREFIX + "audio_ic_type";
    public static final String FACTORY_BU37033_EQ_BAND_NUMBER = FACTORY_AUDIO_DATA_PREFIX + "bu37033_eq_band_number";
    public static final String FACTORY_BU32107_AUDIO_INPUT_SELECTOR = FACTORY_AUDIO_DATA_PREFIX + "bu32107_audio_input_selector";
    public static final int AUDIO_IC_TYPE_BU37033 = 0;
    public static final int AUDIO_IC_TYPE_BU32107 = 1;

    /**
     * Last factory key; this class gives it no default or codes.
     */
    public static final String FACTORY_MTK_SWITCH_2G = FACTORY_DATA_PREFIX + "mtk_switch_2g";
}
