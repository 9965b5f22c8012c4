/*
 * Holds data keys for original-car values, each the prefix below plus a suffix, such as
 * "data.car_original.gps_volume".
 */
package android.car.define.car_original;

public class CuspDefine {
    /**
     * Changing this prefix changes all four keys at once.
     */
    public static final String CAR_ORIGINAL_DATA_PREFIXE = "data.car_original.";

    public static final String CANBUS_CUSP_ORIGINAL_GPS_VOLUME_DATA = CAR_ORIGINAL_DATA_PREFIXE + "gps_volume";

    public static final String CANBUS_CUSP_ORIGINAL_LANGUAGE_SETTING_DATA = CAR_ORIGINAL_DATA_PREFIXE + "language_setting";

    public static final String CANBUS_CUSP_ORIGINAL_BACK_CAR_STATE_DATA = CAR_ORIGINAL_DATA_PREFIXE + "back_car_state";

    public static final String CANBUS_CUSP_ORIGINAL_CURR_STATE_DATA = CAR_ORIGINAL_DATA_PREFIXE + "curr_state";

}
