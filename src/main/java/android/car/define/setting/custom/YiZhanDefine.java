/*
 * Holds one factory key under "data.factory.", outside the settings prefixes.
 */
package android.car.define.setting.custom;

public class YiZhanDefine {

	public static final String YIZHAN_BACKVIEW_SETTING = "data.factory.custom_yizhang_backview_setting";
}
