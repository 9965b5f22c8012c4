package android.car.define.request;

/**
 * canbus module request related functions
 */

public class CanbusRequestDefine {
    // All canbus request function sill be start with "request.canbus." if
    // the prefix has been set
    public static final String CANBUS_REQ_PREFIX = "request.canbus.";

    // Send common cmd to canbus
    @Deprecated
    public static final String CANBUS_REQ_COMMON_CMD = "request.canbus.common_cmd";

    // Notify arm function type to arm side, such as eco angle, car door status and so on
    // If the parameter is bool, the corresponding byte will be changed, otherwise it should be
    // written into the next byte.
    public static final String CANBUS_REQ_NOTIFY_ARM_FUNC_TYPE =
            "request.canbus.notify_arm_func_type";
    /**
     * Older form of CANBUS_REQ_NOTIFY_ARM_FUNC_TYPE, passed to CANBUS_REQ_COMMON_CMD; the value is
     * the request name after CANBUS_REQ_PREFIX.
     */
    @Deprecated
    public static final String CMD_NOTIFY_ARM_FUNC_TYPE = "notify_arm_func_type";
    /**
     * Argument key that carries a CMD_* value in a CANBUS_REQ_COMMON_CMD request.
     */
    @Deprecated
    public static final String ARG_CMD = "cmd";
}
