/*
 * Holds the app-enable defaults and the factory keys that go with them. Each key is a compile-time
 * string built from a shared prefix, so callers get the literal inlined and must be recompiled if
 * a value here changes. Most integer defaults use the three-state scale declared first. Each DEF_
 * value pairs with the FACTORY_APP_ key of the same suffix, for example DEF_ENABLE_BT with
 * FACTORY_APP_ENABLE_BT.
 */
package android.car.define.setting;

public class AppSettingDefine {
    /**
     * Three-state values 0, 1 and 2. The DEF_ constants below are defined by name from these
     * rather than by literal, so DEF_PHONE_ENTRY_SETTING and DEF_ENABLE_TPMS both equal 2 and
     * follow any change made here.
     */
    public final static int APP_SETTING_DISABLE = 0;
    public final static int APP_SETTING_ENABLE  = 1;
    public final static int APP_SETTING_DEFAULT  = 2;

    public final static int DEF_PHONE_ENTRY_SETTING     = APP_SETTING_DEFAULT;
    public final static int DEF_ENABLE_RADIO            = APP_SETTING_ENABLE;
    public final static int DEF_ENABLE_BT               = APP_SETTING_ENABLE;
    public final static int DEF_ENABLE_EC               = APP_SETTING_ENABLE;
    public final static int DEF_ENABLE_EC_ADB          = APP_SETTING_ENABLE;
    public final static int DEF_ENABLE_DVD              = APP_SETTING_ENABLE;
    public final static int DEF_ENABLE_WELINK           = APP_SETTING_DISABLE;
    public final static int DEF_ENABLE_JLINK            = APP_SETTING_DISABLE;
    public final static int DEF_ENABLE_ZLINK            = APP_SETTING_DISABLE;
    public final static int DEF_ENABLE_AUX              = APP_SETTING_ENABLE;
    public final static int DEF_ENABLE_TPMS             = APP_SETTING_DEFAULT;
    public final static int DEF_ENABLE_FRONTVIEW        = APP_SETTING_ENABLE;
    public final static int DEF_ENABLE_MTK_FRONT_VIEW   = APP_SETTING_ENABLE;
    /**
     * These two boolean defaults sit outside the three-state scale and pair with
     * FACTORY_APP_RADIO_PS_NAME_REPLACE_FREQ and FACTORY_APP_HIDE_OTHER_AUDIO_SETTING.
     */
    public final static boolean DEF_RADIO_PS_NAME_REPLACE_FREQ = false;
    public final static boolean DEF_HIDE_OTHER_AUDIO_SETTING = true;

    public static final String NORMAL_SET_APP_PREFIX = "data.set.app.";
    /**
     * Factory app keys join this prefix and a suffix, so FACTORY_APP_ENABLE_RADIO is
     * "data.factory.app.enable_radio". This nests it under the data.factory. namespace that
     * FactorySettingDefine also uses.
     */
    public static final String FACTORY_APP_PREFIX = "data.factory.app.";
    public static final String FACTORY_APP_ENABLE_RADIO = FACTORY_APP_PREFIX + "enable_radio";
    public static final String FACTORY_APP_ENABLE_BT = FACTORY_APP_PREFIX + "enable_bt";
    public static final String FACTORY_APP_ENABLE_EC = FACTORY_APP_PREFIX + "enable_ec";
    public static final String FACTORY_APP_ENABLE_EC_ADB = FACTORY_APP_PREFIX + "enable_ec_adb";
    public static final String FACTORY_APP_ENABLE_DVD = FACTORY_APP_PREFIX + "enable_dvd";
    public static final String FACTORY_APP_PHONE_ENTRY_SETTING = FACTORY_APP_PREFIX + "phone_entry_setting";
    public static final String FACTORY_APP_ENABLE_WELINK = FACTORY_APP_PREFIX + "enable_welink";
    public static final String FACTORY_APP_ENABLE_JLINK = FACTORY_APP_PREFIX + "enable_jlink";
    public static final String FACTORY_APP_ENABLE_ZLINK = FACTORY_APP_PREFIX + "enable_zlink";
    public static final String FACTORY_APP_ENABLE_AUX = FACTORY_APP_PREFIX + "enable_aux";
    public static final String FACTORY_APP_ENABLE_TPMS = FACTORY_APP_PREFIX + "enable_tpms";
    public static final String FACTORY_APP_ENABLE_FRONTVIEW = FACTORY_APP_PREFIX + "enable_frontview";
    public static final String FACTORY_APP_ENABLE_MTK_FRONT_VIEW = FACTORY_APP_PREFIX + "enable_mtk_front_view";
    public static final String FACTORY_APP_RADIO_PS_NAME_REPLACE_FREQ = FACTORY_APP_PREFIX + "radio_ps_name_replace_freq";
    public static final String FACTORY_APP_HIDE_OTHER_AUDIO_SETTING = FACTORY_APP_PREFIX + "hide_other_audio_setting";
    public static final String FACTORY_APP_AUDIO_SETTING_ENTRY = FACTORY_APP_PREFIX + "audio_setting_entry";
}
