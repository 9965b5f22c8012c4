package android.car.define.prop;

/**
 * Canbus module sys properties
 */

public class CanbusProp {
    // Set as 1 if we want to set out temperature as F
    public static final String PROP_OUT_TEMP_F = "persist.car.out_temp_f";

    // Set as 1 if need exchange front left and right door data
    public static final String PROP_CAN_SWAP_FDOOR = "persist.car.can_swap_fdoor";

    // Canbus checksum setting
    public static final String PROP_CANBUS_CHECKSUM = "persist.car.canbus_checksum";

    // Canbus debug port
    public static final String PROP_CANBUS_DBG_PORT = "persist.car.canbus_dbg_port";

    // Set as 1 if need disable door display in main activity
    public static final String PROP_CANBUS_DISABLE_DOOR =
            "persist.car.can_disable_door";

    // Set as 1 if need disable radar view in main activity
    public static final String PROP_CANBUS_DISABLE_RADAR =
            "persist.car.can_disable_radar";
}
