package android.car.define.prop;

/**
 * Define system properties to show some info
 */

public class InfoProp {
    // Save emmc total size
    public static final String PROP_EMMC_SIZE = "sys.emmc.size";

    // If it is set then show chip id
    public static final String PROP_CHIP_ID = "ro.car.chipid";

    // If it is set then show custom id
    public static final String PROP_CUSTOM_ID = "ro.car.customid";

    // If it is set then show project id
    public static final String PROP_PROJECT_ID = "persist.car.projectid";

    // If it is set then show CPU information
    public static final String PROP_CPU_INFO = "persist.car.cpu_info";
}
