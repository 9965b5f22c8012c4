/*
 * Names the factory canbus settings. Every key is FACTORY_CANBUS_PREFIX plus a suffix, so all of
 * them fall under data.factory.canbus., inside the data.factory. space of FactorySettingDefine.
 * Only one default lives here.
 */
package android.car.define.setting;

public class CanbusSettingDefine {
    public static final String FACTORY_CANBUS_PREFIX = "data.factory.canbus."; //原厂出厂设置

    /**
     * Default for CANBUS_SHOW_FULL_VIEW_FLOAT_ENTRY, the key
     * "data.factory.canbus.show_full_view_float_entry".
     */
    public static final boolean DEF_SHOW_FULL_VIEW_FLOAT_ENTRY = true;

    /**
     * CANBUS_TYPE and CANBUS_TYPE_FULL are separate keys, "data.factory.canbus.canbus_type" and
     * "data.factory.canbus.canbus_type_full". A prefix match on the first string would also match
     * the second.
     */
    public static final String CANBUS_TYPE = FACTORY_CANBUS_PREFIX + "canbus_type";
    public static final String CANBUS_TYPE_FULL = FACTORY_CANBUS_PREFIX + "canbus_type_full";
    public static final String CANBUS_HAS_RIGHT_VIEW = FACTORY_CANBUS_PREFIX + "has_right_view";
    public static final String CANBUS_OUT_TEMP_USE_F = FACTORY_CANBUS_PREFIX + "out_temp_use_f";
    public static final String CANBUS_AIR_TEMP_USE_F = FACTORY_CANBUS_PREFIX + "air_temp_use_f";
    public static final String CANBUS_FRONT_DOOR_SETTING = FACTORY_CANBUS_PREFIX + "front_door_setting";
    public static final String CANBUS_BACK_DOOR_SETTING = FACTORY_CANBUS_PREFIX + "back_door_setting";
    public static final String CANBUS_DISABLE_DOOR = FACTORY_CANBUS_PREFIX + "disable_door";
    public static final String CANBUS_DISABLE_AIR_AUTO_SHOW = FACTORY_CANBUS_PREFIX + "disable_air_auto_show";
    public static final String CANBUS_AIR_AUTO_HIDE_TIME = FACTORY_CANBUS_PREFIX + "air_auto_hide_time";
    public static final String CANBUS_SHOW_FULL_VIEW_FLOAT_ENTRY = FACTORY_CANBUS_PREFIX + "show_full_view_float_entry";
    public static final String CANBUS_DISABLE_RADAR = FACTORY_CANBUS_PREFIX + "disable_radar";
    public static final String CANBUS_RADAR_DOOR_AUTO_HIDE_TIME = FACTORY_CANBUS_PREFIX + "radar_door_auto_hide_time";
    public static final String CANBUS_RADAR_CFG = FACTORY_CANBUS_PREFIX + "radar_cfg";    //雷达配置
}
