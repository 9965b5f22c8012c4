package android.car.define.prop;

/**
 * sleep car properties
 */

public class SleepProp {
    // define max sleep times if there is no external load
    public static final int DEF_MAX_SLEEP_TIMES = 30;

    // Set max sleep times if there is no external load
    public static final String PROP_MAX_SLEEP_TIMES = "persist.car.max_sleep_times";

    // Define sleep times if it is sleep now
    public static final String PROP_CUR_SLEEP_TIMES = "car.cur_sleep_times";

    // Save MCU exit sleep time
    public static final String PROP_EXIT_SLEEP_TIME = "car.exit_sleep.time";

    // Config requst send to mcu after user sleep for timeout.
    public static final String PROP_SLEEP_TIMEOUT_CFG = "persist.car.sleep_timeout_cfg";
}
