package android.car.define.prop;

/**
 * Px4 series car properties
 */

public class Px4Prop {
    //-------------------Common-----------------------------
    // Customer type
    public static final String PROP_CAR_CUSTOMER_TYPE = "persist.sys.customer";
    //----------------------End of Common----------------------------

    //------------------SystemUI------------------
    // Enable white list mode
    public static final String PROP_CAR_WHITE_LIST_ENABLE =
        "persist.car.white_list_enable";
    //---------------End of SystemUI-----------------

    //-------------------Settings-----------------------------------
    // Show wifi tab only
    public static final String PROP_SHOW_WIFI =
            "persist.car.settings_show_wifi";

    // Show 4g tab only
    public static final String PROP_SHOW_4G_ONLY =
            "persist.car.show_4g_only";

    // Show tether on Settings
    public static final String PROP_SHOW_TETHER =
            "persist.car.settings_showtether";
    //------------------End of Settings-----------------------------------

    //------------------Video------------------
    // Set back record path
    public static final String PROP_CAR_BACK_RECORD_PATH =
            "persist.car.back_record_path";

    // Set back record parameters
    public static final String PROP_CAR_BACK_RECORD_PARAM =
            "persist.car.back_record_param";

    // Set as TRUE to enable back record feature
    public static final String PROP_CAR_DVR_ENABLE =
            "persist.car.dvr_enable";
    //----------------End of Video------------------
}
