/*
 * Holds one key, the stored USB mode under data.set.
 */
package android.car.define.setting;

public class SanYiSettingDefine {
    public static final String SET_USB_MODE = "data.set.sanyi_usb_mode";
}
