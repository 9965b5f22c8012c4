/*
 * Builds CAN bus data keys by joining a category prefix with a field name, so CANBUS_AIR_DATA is
 * "canbus.state.air_data".
 */
package android.car.define;

public class CanbusDataDefine {
    public static final String CANBUS_STATE_PREFIX = "canbus.state.";
    public static final String CANBUS_INFO_PREFIX = "canbus.info.";
    /**
     * Only the state prefix is combined into keys here, and the other three prefixes are left for
     * callers to build keys from.
     */
    public static final String CANBUS_REQUEST_TO_CAN_PREFIX = "canbus.request_to_can.";
    public static final String CANBUS_REQUEST_FROM_CAN_PREFIX = "canbus.request_from_can.";

    public static final String CANBUS_LEFT_RADAR_DATA = CANBUS_STATE_PREFIX + "left_radar_data";
    public static final String CANBUS_RIGHT_RADAR_DATA = CANBUS_STATE_PREFIX + "right_radar_data";
    public static final String CANBUS_FRONT_RADAR_DATA = CANBUS_STATE_PREFIX + "front_radar_data";
    public static final String CANBUS_REAR_RADAR_DATA = CANBUS_STATE_PREFIX + "rear_radar_data";
    public static final String CANBUS_AIR_DATA = CANBUS_STATE_PREFIX + "air_data";
    public static final String CANBUS_DOOR_DATA = CANBUS_STATE_PREFIX + "door_data";
}
