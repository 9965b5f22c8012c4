package android.car.define.prop;

/**
 * Define system properties to control debug log
 * These properties can be set by "adb shell setprop" if we want debug
 * more info.
 * User can set "adb shell setprop persist.car.debug 1" to enable debug to show more
 * debug info.
 */

public class DebugProp {
    // Global debug property
    public static final String PROP_DEBUG = "persist.car.debug";

    // Set as 1 to enable mcu debug
    public static final String PROP_MCU_DEBUG = "persist.car.mcu_debug";

    // Set as 1 to enable mcu command debug
    public static final String PROP_MCU_CMD_DEBUG =
            "persist.car.mcu_cmd_debug";

    // Set as 1 to enable mcu raw command debug
    public static final String PROP_MCU_RAW_CMD_DEBUG =
            "persist.car.mcu_raw_cmd_debug";

    // Set as 1 to enable bt debug
    public static final String PROP_BT_DEBUG =
            "persist.car.bt_debug";

    // Set as 1 to enable audio debug
    public static final String PROP_AUDIO_DEBUG =
            "persist.car.audio_debug";

    // Set as 1 to enable activity debug
    public static final String PROP_ACTIVITY_DEBUG =
            "persist.car.activity_debug";

    // Set as 1 to enable request debug
    public static final String PROP_REQUEST_DEBUG =
            "persist.car.request_debug";

    // Set as 1 to enable video debug
    public static final String PROP_VIDEO_DEBUG =
            "persist.car.video_debug";

    // Set as 1 to enable canbus debug
    public static final String PROP_CANBUS_DEBUG =
            "persist.car.canbus_debug";

    // Set as 1 to enable auto save log when android started.
    public static final String PROP_SAVE_LOG =
            "persist.car.save_log";

    // Set as 1 to enable auto heart beat test
    public static final String PROP_HEART_BEAT =
            "persist.car.heart_beat";

    // Set as 1 to turn on arm sound test mode
    // Set as 2 to turn on arm sound test always
    // Set as 0 to off
    public static final String PROP_ARM_SOUND_TEST =
            "persist.car.arm_sound_test";

    /**
     * Notice: Vaules below only can be used to save in RAM
     */
    // Set cmd to run the test run through adb
    public static final String PROP_TEST_CMD = "car.test_cmd";

    // Set as 1 to enable screenshot mode when using test
    public static final String PROP_SCREENSHOT_MODE = "car.screenshot_mode";

    // Set as 1 to enable arm sound test mode
    public static final int ARM_SOUND_TEST_MODE_ON = 1;

    // Set as 2 to enable arm sound test always
    public static final int ARM_SOUND_TEST_ALWAYS_ON = 2;

    // Set as 0 to disable arm sound test
    public static final int ARM_SOUND_TEST_OFF = 0;
}
