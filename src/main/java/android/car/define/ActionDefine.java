/*
 * Defines the exact strings that car components use as broadcast action names, intent extra keys
 * and some extra values, plus a few int codes, so that senders and receivers match on identical
 * text. Nothing here runs or computes anything; it only holds compile-time constants. Comments
 * above an action name the extras it carries by constant name, and those names refer to the key
 * constants declared lower in the class. Most actions use the android.car.action prefix, but some
 * use other prefixes, which matters because intent matching compares the whole string.
 */
package android.car.define;

/**
 * Every member is a public static final primitive or String, so each value is a compile-time
 * constant that Java inlines into the classes that use it. A changed string reaches another module
 * only after that module is rebuilt.
 */
public class ActionDefine {
    // 蓝牙状态发生变化
    // EXTRA_KEY_STATUS
    // EXTRA_KEY_LAST_STATE
    // EXTRA_KEY_CURRENT_STATE
    // EXTRA_APP_NAME -- 当前电话蓝牙有效
    public static final String CAR_ACTION_BT_POWER_STATE_CHANGED = "android.car.action.BT_POWER_STATE_CHANGED";
    /**
     * The A2DP, phonebook and HFP actions follow the same BT_..._CHANGED naming as the power-state
     * action above. The extras listed above that action are documented for it alone.
     */
    public static final String CAR_ACTION_BT_A2DP_STATE_CHANGED = "android.car.action.BT_A2DP_STATE_CHANGED";
    public static final String CAR_ACTION_BT_PB_STATE_CHANGED = "android.car.action.BT_PB_STATE_CHANGED";
    public static final String CAR_ACTION_BT_HFP_STATE_CHANGED = "android.car.action.BT_HFP_STATE_CHANGED";
    public static final String CAR_ACTION_BT_TYPE_CHANGED = "android.car.action.BT_TYPE_CHANGED";


    // 工厂设置广播
    // EXTRA_ACTION
    // EXTRA_KEY
    // EXTRA_VALUE
    public static final String CAR_ACTION_FACTORY_SETTING = "android.car.action.FACTORY_SETTING";
    /**
     * Differs from CAR_ACTION_FACTORY_SETTING only by the _CHANGED suffix. A receiver that filters
     * on one never receives the other.
     */
    public static final String CAR_ACTION_FACTORY_SETTING_CHANGED = "android.car.action.FACTORY_SETTING_CHANGED";

    // ksd工厂设置广播
    // EXTRA_KEY
    // EXTRA_VALUE
    public static final String CAR_ACTION_FACTORY_SETTING_KSDSpecial = "android.car.action.FACTORY_SETTING_KSDSpecial";
    // 禁止安装app的分类
    //EXTRA_ACTION
    //arg_string
    public static final String CAR_ACTION_FORBID_INSTALL_APP = "android.car.action.FORBID_INSTALL_APP";
    // 禁止安装app的分类
    //arg_string
    //arg_boolean
    public static final String CAR_ACTION_KSD_FORBID_INSTALL_APP = "android.car.action.KSD_FORBID_INSTALL_APP";
    //修改系统属性
    //EXTRA_STRING
    //EXTRA_VALUE
    public static final String CAR_ACTION_SET_SYSTEM_PROP = "android.car.action.SET_SYSTEM_PROP";

    // 发送临时心跳包
    // EXTRA_ACTION
    // EXTRA_KEY
    // EXTRA_VALUE
    public static final String CAR_ACTION_TEMP_SET_HEART_BEAT = "android.car.action.TEMP_SET_HEART_BEAT";

    // 安全断开蓝牙服务
    public static final String CAR_ACTION_KILL_BT_SERVICE = "android.car.action.KILL_BT_SERVICE";

    public static final String CAR_ACTION_VOICE_BUTTON = "android.car.action.VOICE_BUTTON";

    public static final String CAR_ACTION_RESUMED_ACTIVITY_NAME = "android.car.action.RESUMED_ACTIVITY_NAME";

    // EXTRA_ACTION
    // EXTRA_KEY
    // EXTRA_VALUE
    public static final String CAR_ACTION_CAR_SERVICE_STARTED = "android.car.action.CAR_SERVICE_STARTED";

    // EXTRA_KEY_BUTTON
    // EXTRA_KEY_STATUS
    public static final String CAR_ACTION_CAR_KEY = "android.car.action.CAR_KEY";
    /**
     * Uses the android.car.settings prefix instead of android.car.action, as
     * CAR_ACTION_START_SYSTEM_UPDATE also does, so a CAR_ACTION_ field name does not imply the
     * action namespace.
     */
    public static final String CAR_ACTION_AUDIO_SETTINGS = "android.car.settings.AUDIO_SETTINGS";

    public static final String CAR_ACTION_STATUS_BAR_CLICK = "android.car.action.STATUS_BAR_CLICK";

    // EXTRA_CMD
    public static final String CAR_ACTION_CMD_TO_CAR_SERVICE = "android.car.action.CMD_TO_CAR_SERVICE";
    /**
     * Differs from CAR_ACTION_CMD_TO_CAR_SERVICE only by the _FROM_SYSTEM suffix, which gives a
     * second action string that can be filtered on its own.
     */
    public static final String CAR_ACTION_CMD_TO_CAR_SERVICE_FROM_SYSTEM = "android.car.action.CMD_TO_CAR_SERVICE_FROM_SYSTEM";
    /**
     * The comment above CAR_ACTION_CMD_TO_CAR_SERVICE names EXTRA_CMD, whose text is cmd, while
     * these two keys are __cmd and __ext_cmd. All three are distinct keys, so a value stored under
     * one is not found by a lookup under another.
     */
    public static final String CMD_TO_CAR_SERVICE_EXTRA_CMD = "__cmd";
    public static final String CMD_TO_CAR_SERVICE_EXTRA_EXT_CMD = "__ext_cmd";

    // EXTRA_MODE
    public static final String CAR_ACTION_CAR_MODE = "android.car.action.CAR_MODE";
    public static final String CAR_ACTION_DEFAULT_HOME_CHANGED = "android.car.action.DEFAULT_HOME_CHANGED";
    public static final String CAR_ACTION_TOUCH_CALIBRATION = "android.car.action.TOUCH_CALIBRATION";

    // EXTRA_ACTIVITY
    // EXTRA_SHOW_DIALOG
    public static final String CAR_ACTION_SET_ACTIVITY_NAME = "android.car.action.SET_ACTIVITY_NAME";

    // EXTRA_SERVICE_COMPONENT
    // EXTRA_SHOW_DIALOG
    public static final String CAR_ACTION_SERVICE_SET_ACTIVITY_NAME = "android.car.action.service.SET_ACTIVITY_NAME";

    /**
     * These two strings lie outside the android.car namespace, so a receiver must register exactly
     * this text.
     */
    public static final String CAR_ACTION_VOICE_SHOW = "com.txznet.txz.record.show";
    public static final String CAR_ACTION_VOICE_DISMSS = "com.txznet.txz.record.dismiss";

    public static final String CAR_ACTION_NOTIFY_ARM_STATE = "android.car.action.NOTIFY_ARM_STATE";

    /**
     * The ARM_STATE_ codes run from 0 to 3 with no gaps. A received int outside that range matches
     * none of them.
     */
    public static final int ARM_STATE_NORMAL = 0;
    public static final int ARM_STATE_REBOOT = 1;
    public static final int ARM_STATE_UPDATE = 2;
    public static final int ARM_STATE_FACTORY_RESET = 3;

    /**
     * These six actions share the android.car.action.app prefix and differ only in their final
     * segment.
     */
    public static final String CAR_ACTION_APP_DEBUG_TOOL = "android.car.action.app.DEBUG_TOOL";
    public static final String CAR_ACTION_APP_ANDROID_UPDATE = "android.car.action.app.ANDROID_UPDATE";
    public static final String CAR_ACTION_APP_MCU_UPDATE = "android.car.action.app.MCU_UPDATE";
    public static final String CAR_ACTION_APP_BOARD_CHECK = "android.car.action.app.BOARD_CHECK";
    public static final String CAR_ACTION_APP_CAR_USB = "android.car.action.app.CAR_USB";
    public static final String CAR_ACTION_APP_SOURCE_TEST = "android.car.action.app.SOURCE_TEST";

    // 全局静音
    public static final String CAR_ACTION_SET_MUTE = "android.car.action.SET_MUTE";

    // 切换静音
    public static final String CAR_ACTION_TOGGLE_MUTE = "android.car.action.TOGGLE_MUTE";

    // EXTRA_PASSWORD
    public static final String CAR_ACTION_TEST_CMD = "android.car.action.TEST_CMD";

    public static final String CAR_ACTION_RESTART_MEDIA_SERVER = "android.car.action.RESTART_MEDIA_SERVER";
    public static final String CAR_ACTION_RESTART_CAMERA_SERVER = "android.car.action.RESTART_CAMERA_SERVER";

    // ACC状态变化
    public static final String CAR_ACTION_ACC_STATE = "android.car.action.ACC_STATE";

    // 刹车状态变化
    public static final String CAR_ACTION_BRAKE_STATE = "android.car.action.BRAKE_STATE";

    // 系统更新设置
    public static final String CAR_ACTION_START_SYSTEM_UPDATE = "android.car.settings.SYSTEM_UPDATE_SETTINGS";

    // 提示音
    public static final String CAR_ACTION_BEEP = "android.car.action.BEEP";

    // DVD使能
    public static final String CAR_ACTION_DVD_ENABLE = "android.car.action.DVD_ENABLE";

    /**
     * Both fields hold the same string, so either one can be used to send or to register and both
     * match the same broadcasts. Changing one field without the other would split them into two
     * different actions.
     */
    public static final String CAR_ACTION_CANBUS_ID_CHANGE = "android.car.action.CANBUS_ID_CHANGED";
    public static final String CAR_ACTION_CANBUS_ID_CHANGED = "android.car.action.CANBUS_ID_CHANGED";

    public static final String CAR_ACTION_CANBUS_UI_CHANGED = "android.car.action.CANBUS_UI_CHANGED";
    public static final String CAR_ACTION_CANBUS_UPDATER  = "android.car.action.CANBUS_UPDATER";

    /**
     * Entering and leaving sleep are separate actions rather than one action with a state extra. A
     * receiver must register both to follow both transitions.
     */
    public static final String CAR_ACTION_ENTER_SLEEP = "android.car.action.ENTER_SLEEP";
    public static final String CAR_ACTION_EXIT_SLEEP = "android.car.action.EXIT_SLEEP";

    // 点亮屏幕
    public static final String CAR_ACTION_TURN_ON_SCREEN = "android.car.action.TURN_ON_SCREEN";

    // 请求退出屏保
    public static final String CAR_ACTION_REQUEST_EXIT_SCREEN_SAVER = "android.car.action.REQUEST_EXIT_SCREEN_SAVER";

    /**
     * The action, key and value trio is listed above the factory-setting, heart-beat and
     * car-service-started actions. The value key is also listed above the system-property action,
     * so its meaning depends on which action carries it.
     */
    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_KEY = "key";
    public static final String EXTRA_VALUE = "value";
    public static final String EXTRA_APP_NAME = "app_name";

    public static final String EXTRA_PASSWORD = "password";
    /**
     * Keys match on the whole string, so arg does not read arg_boolean, arg_int or arg_string
     * below.
     */
    public static final String EXTRA_ARG = "arg";

    public static final String EXTRA_FLAGS = "flags";

    /**
     * The arg_string and arg_boolean entries in the comments above the forbid-install actions are
     * the values of EXTRA_STRING and EXTRA_BOOLEAN. The EXTRA_STRING named above
     * CAR_ACTION_SET_SYSTEM_PROP is the same arg_string key.
     */
    public static final String EXTRA_BOOLEAN = "arg_boolean";
    public static final String EXTRA_INT = "arg_int";
    public static final String EXTRA_STRING = "arg_string";
    public static final String EXTRA_ENTER_BY_EXIT = "enter_by_exit";

    /**
     * The key listed above CAR_ACTION_CAR_MODE.
     */
    public static final String EXTRA_MODE = "mode";

    public static final String EXTRA_ACTIVITY = "activity";
    /**
     * Listed with both activity-name actions. The first action pairs it with EXTRA_ACTIVITY, and
     * the service variant pairs it with EXTRA_SERVICE_COMPONENT.
     */
    public static final String EXTRA_SHOW_DIALOG = "show_dialog";
    public static final String EXTRA_FINISH = "finish";
    public static final String EXTRA_SERVICE_COMPONENT = "service_component";

    public static final String EXTRA_TEXT_SIZE = "text_size";
    public static final String EXTRA_TEXT_COLOR = "text_color";

    public static final String EXTRA_ARM_STATE = "arm_state";

    public static final String EXTRA_CMD = "cmd";
    /**
     * status is listed both for CAR_ACTION_CAR_KEY, alongside button, and for the Bluetooth
     * power-state action, alongside last_state and current_state. A receiver reads it according to
     * the action it got.
     */
    public static final String EXTRA_KEY_STATUS = "status";
    public static final String EXTRA_KEY_BUTTON = "button";
    public static final String EXTRA_KEY_IN_TEL = "in_tel";
    public static final String EXTRA_KEY_LAST_STATE = "last_state";
    public static final String EXTRA_KEY_CURRENT_STATE = "current_state";

    /**
     * phoneMode here and repeatCount below are camelCase, unlike the snake_case keys around them.
     * Lookups are case-sensitive, so phonemode or phone_mode would miss them.
     */
    public static final String EXTRA_KEY_PHONEMODE = "phoneMode";

    public static final String EXTRA_OUT_TEMP = "out_temp";

    public static final String EXTRA_REPEAT_COUNT = "repeatCount";

    /**
     * The two RADIO_CMD_ strings that follow are lower-case values, not keys or actions. They
     * differ only in their last word.
     */
    public static final String EXTRA_RADIO_CMD = "radio_cmd";
    public static final String RADIO_CMD_TA_STATE_ON = "ta_state_on";
    public static final String RADIO_CMD_TA_STATE_OFF = "ta_state_off";

    /**
     * These are value strings, not keys: three phone-mode values in lower snake case, followed by
     * two status values in upper case.
     */
    public static final String ZLINK_PHONEMODE_CARPLAY_WIRED = "carplay_wired";
    public static final String ZLINK_PHONEMODE_CARPLAY_WIRELESS = "carplay_wireless";
    public static final String ZLINK_PHONEMODE_AUTO_WIRED = "auto_wired";

    public static final String ZLINK_STATUS_CONNECTED = "CONNECTED";
    /**
     * The text is DISCONNECT, without the ED that CONNECTED has, so a comparison with the word
     * DISCONNECTED fails.
     */
    public static final String ZLINK_STATUS_DISCONNECTED = "DISCONNECT";

    /**
     * Service creation, resume and service destruction are three separate broadcasts.
     * BACKCAR_REMOTE_UI_ID_DEFAULT near the end of the class shares their prefix.
     */
    public static final String CAR_ACTION_BACKCAR_REMOTE_UI_SERVICE_DESTROYED = "android.car.action.BACKCAR_REMOTE_UI_SERVICE_DESTROYED";
    public static final String CAR_ACTION_BACKCAR_REMOTE_UI_RESUMED = "android.car.action.BACKCAR_REMOTE_UI_RESUMED";
    public static final String CAR_ACTION_BACKCAR_REMOTE_UI_SERVICE_CREATED = "android.car.action.BACKCAR_REMOTE_UI_SERVICE_CREATED";
    public static final String CAR_ACTION_BOOT_LOGO_CHANGED = "android.car.action.BOOT_LOGO_CHANGED";

    public static final String CAR_ACTION_BACK_CAR_SETTING_STATE = "android.car.action.BACK_CAR_SETTING_STATE";

    /**
     * Has no CAR_ prefix in its name, and its text lies outside the android.car namespace.
     */
    public static final String ACTION_ZLINK = "com.zjinnova.zlink";
    // 挂断电话
    public static final String CAR_ACTION_BT_HANGUP = "android.car.action.BT_HANGUP";
    // 接听电话
    public static final String CAR_ACTION_BT_PICKUP = "android.car.action.BT_PICKUP";

    // 灭屏
    public static final String CAR_ACTION_TURN_OFF_SCREEN = "android.car.action.TURN_OFF_SCREEN";

    /**
     * TOUCH_STUDY and TOUCH_STUDY_ALIAS are different strings, so a receiver gets both only if its
     * filter lists both.
     */
    public static final String CAR_ACTION_EQ_SETTING_CHANGED = "android.car.action.EQ_SETTING_CHANGED";
    public static final String CAR_ACTION_LOUD_SETTING_CHANGED = "android.car.action.LOUD_SETTING_CHANGED";
    public static final String CAR_ACTION_TOUCH_STUDY = "android.car.action.TOUCH_STUDY";
    public static final String CAR_ACTION_TOUCH_STUDY_ALIAS = "android.car.action.TOUCH_STUDY_ALIAS";

    public static final String CAR_ACTION_MCU_KEY = "android.car.action.MCU_KEY";
    public static final String CAR_ACTION_POWER_KEY = "android.car.action.POWER_KEY";

    public static final String CAR_ACTION_BT_TEL_STATE = "android.car.action.BT_TEL_STATE";

    /**
     * Each _USER variant is a separate string from its plain counterpart. The brightness action
     * uses the com.android.intent.action prefix instead of android.car.action.
     */
    public static final String CAR_ACTION_SHOW_AUDIO_PANEL_USER = "android.car.action.SHOW_AUDIO_PANEL_USER";
    public static final String CAR_ACTION_SHOW_AUDIO_PANEL = "android.car.action.SHOW_AUDIO_PANEL";

    public static final String CAR_ACTION_SHOW_BRIGHTNESS_DIALOG_USER = "com.android.intent.action.SHOW_BRIGHTNESS_DIALOG_USER";

    /**
     * The general variant starts with the text of ENTER_EMPTY_SOURCE but is a different action.
     * Filters compare whole strings, so each one must be registered separately.
     */
    public static final String CAR_ACTION_ENTER_EMPTY_SOURCE = "android.car.action.ENTER_EMPTY_SOURCE";
    public static final String CAR_ACTION_ENTER_EMPTY_SOURCE_GENERAL = "android.car.action.ENTER_EMPTY_SOURCE_GENERAL";

    public static final String CAR_ACTION_ONE_KEY_CLEAN = "android.car.action.ONE_KEY_CLEAN";

    public static final String CAR_ACTION_START_APP_MEDIA = "android.car.action.app.START_APP_MEDIA";

    public static final String CAR_ACTION_POWER_STATE = "android.car.action.POWER_STATE";
    public static final String CAR_ACTION_REQUEST_REBOOT = "android.car.action.REQUEST_REBOOT";

    public static final String CAR_ACTION_PLAY_CAR_SOUND_EFFECT = "android.car.action.PLAY_CAR_SOUND_EFFECT";

    public static final String CAR_ACTION_TAKE_SCREENSHOT = "android.car.action.TAKE_SCREENSHOT";
    //开机logo设置
    public static final String CAR_ACTION_SET_LOGO_BY_ID = "android.car.action.SET_LOGO_BY_ID";
    //开机动画设置
    public static final String CAR_ACTION_SET_BOOT_ANIM_BY_ID = "android.car.action.SET_BOOT_ANIM_BY_ID";
    //系统首次启动
    public static final String CAR_ACTION_SYSTEM_FIRST_BOOTED = "android.car.action.SYSTEM_FIRST_BOOTED";

    public static final String CAR_ACTION_SHOW_BT_NEED_CONNECT_DLG = "android.car.action.SHOW_BT_NEED_CONNECT_DLG";


    public static final String CAR_ACTION_SHOW_GPS_VOLUME_DIALOG = "android.car.action.SHOW_GPS_VOLUME_DIALOG";

    public static final String CAR_ACTION_GESTURE_SWIPE_FROM_RIGHT = "android.car.action.GESTURE_SWIPE_FROM_RIGHT";

    public static final String CAR_ACTION_GESTURE_SWIPE_FROM_LEFT = "android.car.action.GESTURE_SWIPE_FROM_LEFT";

    public static final String CAR_ACTION_GESTURE_SWIPE_FROM_BOTTOM = "android.car.action.GESTURE_SWIPE_FROM_BOTTOM";

    //外部温度
    public static final String CAR_ACTION_OUT_TEMP = "android.car.action.OUT_TEMP";

    //空调开关
    public static final String CAR_ACTION_REQUEST_AIR_SWITCH = "android.car.action_REQUEST_AIR_SWITCH";

    public static final String CAR_ACTION_SHOW_OR_HIDE_NAVI = "android.car.action.SHOW_OR_HIDE_NAVI";

    /**
     * These are category strings, not actions. Android lets an intent through a filter only when
     * every category on the intent is also listed in the filter, so an intent carrying
     * CAR_CATEGORY_CAR_APP reaches only filters that declare it.
     */
    public static final String CAR_CATEGORY_CAR_APP = "android.car.category.CAR_APP";
    public static final String CAR_CATEGORY_CAR_SOURCE = "android.car.category.CAR_SOURCE";

    public static final String CAR_ACTION_MEDIA_CMD = "android.car.action.MEDIA_CMD";
    public static final String CAR_ACTION_MEDIA_BUTTON = "android.car.action.MEDIA_BUTTON";
    public static final String CAR_ACTION_RADIO_SERVICE = "android.car.action.RADIO_SERVICE";

    /**
     * Uses the android.intent.action prefix and an ACTION_ field name rather than CAR_ACTION_.
     */
    public static final String ACTION_VIDEO_DEVICE_COUNT = "android.intent.action.VIDEO_DEVICE_COUNT";

    /**
     * The field is CAR_ACTION_APP_INIT_COMPLETED, but its text ends in CAR_APP_INIT_COMPLETED. The
     * next field repeats APP in its name while its text has a single APP_ASSISTANT segment, so
     * search by the string when tracing a broadcast.
     */
    public static final String CAR_ACTION_APP_INIT_COMPLETED = "android.car.action.CAR_APP_INIT_COMPLETED";
    public static final String CAR_ACTION_APP_APP_ASSISTANT = "android.car.action.app.APP_ASSISTANT";

    /**
     * Besides the ARM_STATE_ codes, this is the only int in the class. Its value 0 equals
     * ARM_STATE_NORMAL, so the two groups cannot be told apart by value alone.
     */
    public static final int BACKCAR_REMOTE_UI_ID_DEFAULT = 0;

    // 权限
    public static final String PERMISSION_CAR_BROADCAST = "android.permission.car.BROADCAST";
}
