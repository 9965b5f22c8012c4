/*
 * Builds debug keys from two prefixes. All three keys here use request.debug., for example
 * "request.debug.otg_mode_host", while data.debug. backs no key in this class.
 */
package android.car.define.setting;

public class DebugSettingDefine {
    public static final String DEBUG_REQ_PREFIX = "request.debug.";    //审核调试请求的前缀
    public static final String DEBUG_DATA_PREFIX = "data.debug.";      //审核调试选项的前缀
    public static final String DEBUG_REQ_SHOW_DEBUG_TOOL = DEBUG_REQ_PREFIX + "show_debug_tool";
    public static final String DEBUG_REQ_SET_OTG_MODE_HOST = DEBUG_REQ_PREFIX + "otg_mode_host";
    public static final String DEBUG_REQ_SET_OTG_MODE_DEVICE = DEBUG_REQ_PREFIX + "otg_mode_device";
}
