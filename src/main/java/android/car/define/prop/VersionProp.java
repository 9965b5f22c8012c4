/*
 * Names the system property keys that hold the MCU, Bluetooth, DVD, canbus and servo version
 * values.
 */
package android.car.define.prop;

/**
 * Version info properties
 */

public class VersionProp {
    //---------Version Define-----------
    public static final String PROP_MCU_VERSION = "car.mcu_version";

    /**
     * Like its neighbours, this key has no "persist." prefix, so Android drops its value on
     * reboot.
     */
    public static final String PROP_BT_VERSION = "car.bt_version";

    public static final String PROP_DVD_VERSION = "car.dvd_version";

    public static final String PROP_CANBUS_VERSION = "car.canbus_version";

    public static final String PROP_SERVO_VERSION = "car.servo_version";
}
