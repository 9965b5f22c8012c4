package android.car.define.prop;

/**
 * car settings properties
 */

public class SettingsProp {
    //---------------------Carsettings-------------------------
    // Default for moving power off setting in base on Settings
    public static final boolean DEF_MOVR_POEWR_OFF_SETTING_IN_BASE = false;

    // If user want to change the default value of SettingsProp.PROP_MOVE_POWER_OFF_SETTING_IN_BASE,
    // it will be better add this property in vendor mk file.
    public static final String PROP_MOVE_POWER_OFF_SETTING_IN_BASE =
        "car.move_power_off_set_in_base";

    /**
     * Holds the same key string as Px4Prop.PROP_SHOW_WIFI, so both constants read and write one
     * property.
     */
    public static final String PROP_WIFI_ENABLE = "persist.car.settings_show_wifi";

    //-------------------end of Carsettings----------------------------
}
