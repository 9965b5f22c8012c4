package android.car.define.prop;

/**
 * define platform properties
 */

public class PlatformProp {
    // BT uart used in MCU
    public static final String PLATFORM_HW_BT_UART = "car.hw_bt_uart";

    // mcu uart used in mcu
    public static final String PLATFORM_HW_MCU_UART = "car.hw_mcu_uart";

    // MTK paltform usb otg node
    public static final String PLATFORM_HW_MTK_USB_OTG_NODE =
            "car.hw_mtk_usb_otg_node";

    // MTK paltform usb otg driver name
    public static final String PLATFORM_HW_NAME =
            "car.hw_name";

    // MTK paltform dsp i2c number
    public static final String PLATFORM_HW_DSP_I2C_NUM =
            "car.hw_dsp_i2c_num";

    // Back light value path
    public static final String PLATFORM_BRIGHTNESS_PATH =
            "car.brightness_path";

    // part_by_name path
    public static final String PLATFORM_PART_BY_NAME_PATH =
            "car.part_by_name_path";

    // Path used to control color led and base key led
    // Red led
    public static final String PLATFORM_COLOR_LED_R_PATH =
            "car.color_led_r_path";
    // Green led
    public static final String PLATFORM_COLOR_LED_G_PATH =
            "car.color_led_g_path";
    // Blue led
    public static final String PLATFORM_COLOR_LED_B_PATH =
            "car.color_led_b_path";
}
