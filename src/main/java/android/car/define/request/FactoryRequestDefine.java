package android.car.define.request;

/**
 * factory related functions
 */

public class FactoryRequestDefine {
    // Send common cmd to factory
    @Deprecated
    public static final String FACTORY_REQ_COMMON_CMD = "request.factory.common_cmd";

    // Clear total run time, start time will reserve
    public static final String FACTORY_REQ_CLEAR_TOTAL_RUN_TIME =
            "request.factory.clear_total_run_time";

    // Apply all default settings
    public static final String FACTORY_REQ_APPLY_FACTORY_SETTING =
            "request.factory.apply_factory_setting";
    /**
     * Argument key that carries a FACTORY_CMD_* value in a FACTORY_REQ_COMMON_CMD request.
     */
    @Deprecated
    public static final String ARG_FACTORY_CMD = "factory_cmd";
    /**
     * Same suffix as FACTORY_REQ_APPLY_FACTORY_SETTING; it is the older common-cmd form.
     */
    @Deprecated
    public static final String FACTORY_CMD_APPLY_FACTORY_SETTING = "apply_factory_setting";
    /**
     * Same suffix as FACTORY_REQ_CLEAR_TOTAL_RUN_TIME; it is the older common-cmd form.
     */
    @Deprecated
    public static final String FACTORY_CMD_CLEAR_TOTAL_RUN_TIME = "clear_total_run_time";
}
