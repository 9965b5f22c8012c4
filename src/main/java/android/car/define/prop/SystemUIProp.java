package android.car.define.prop;

/**
 * System UI properties
 */

public class SystemUIProp {
    // Set as 1 if we want to use specify UI for status bar
    public static final String PROP_STATUS_BAR_UI = "persist.car.status_bar_ui";

    // Set current status bar height
    public static final String PROP_STATUS_BAR_HEIGHT =
            "persist.car.status_bar_height";

    // Set force status bar name
    public static final String PROP_STATUS_BAR_NAME =
            "persist.car.status_bar_name";

    // Set force status bar height
    public static final String PROP_STATUS_BAR_FORCE =
            "persist.car.status_bar_force";

    // Set resource extended height only for status bar
    public static final String PROP_STATUS_BAR_EXT_H =
            "persist.car.status_bar_ext_h";

    // Set to 1 if we want to enable statusbar vol
    public static final String PROP_STATUS_BAR_VOL =
            "persist.car.status_bar_vol";

    // Set to 1 if we want to enable statusbar bt icon
    public static final String PROP_STATUS_BAR_BT_ICON =
            "persist.car.status_bar_bt_icon";

    // Set to 1 if we want to enable statusbar click
    public static final String PROP_STATUS_BAR_CLICK =
            "persist.car.status_bar_click";

    // Set to 1 if we want to hide statusbar on bootable
    public static final String PROP_STATUS_BAR_HIDE =
            "persist.car.status_bar_hide";

    // Set to 1 if we want to enable clock click off lcd
    public static final String PROP_COCK_CLICK_LCD_OFF =
            "persist.car.clock_click_lcd_off";

    // Set current navi bar height
    public static final String PROP_NAVI_BAR_HEIGHT =
            "persist.car.navi_bar_height";

    // Set force navi bar name
    public static final String PROP_NAVI_BAR_FORCE =
            "persist.car.navi_bar_force";

    // Set resource extended height only for navi bar
    public static final String PROP_NAVI_BAR_EXT_H =
            "persist.car.navi_bar_ext_h";

    // Set as 0 if we want to hide navi bar when launch init
    public static final String PROP_NAVI_BAR_SHOW =
            "persist.car.navi_bar_show";

    // Set customize car bottom height by percent
    public static final String PROP_CAR_BOTTOM_HEIGHT = "persist.car.car_bottom_height";

    // Set customize car top height by percent
    public static final String PROP_CAR_TOP_HEIGHT = "persist.car.car_top_height";
}
