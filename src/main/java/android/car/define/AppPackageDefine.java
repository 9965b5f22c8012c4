/*
 * Defines string constants for Android application package names and for component identifiers
 * built from them. Each APP_COMPONENT_ value joins a package constant, a slash and a class suffix,
 * so changing a package value changes every component derived from it. All values are compile-time
 * constant expressions, which Java inlines into any class that reads them, so dependent classes
 * must be recompiled after an edit. The class holds no state and no methods.
 */
package android.car.define;

public class AppPackageDefine {

    /**
     * This is a bare package name, and no component constant in this class is built from it.
     */
    public static final String CAR_SERVICE_PACKAGE_NAME = "android.car.server";

    /**
     * The APP_PKG_ values must stay declared above the component constants that use them, because
     * Java rejects a static initializer that reads a later static field by its simple name.
     */
    public static final String APP_PKG_MUSIC = "android.car.app.media";
    public static final String APP_PKG_MP4 = "android.car.app.mp4";
    public static final String APP_PKG_RADIO = "android.car.app.radio";
    public static final String APP_PKG_BT = "android.car.app.bt";
    public static final String APP_PKG_BT_SERVICE = "android.car.service.bt";
    public static final String APP_PKG_GPS_LOADER = "android.car.app.gps";
    public static final String APP_PKG_PHONE_ENTRY = "com.android.dialer.entry";
    public static final String APP_PKG_SETTINGS = "com.android.settings";
    public static final String APP_PKG_UPDATE = "android.car.app.update";
    public static final String APP_PKG_AUDIO_SETTINGS = "android.car.app.audio_setting";
    public static final String APP_PKG_FACTORY_SETTING = "android.car.app.factorysetting";
    public static final String APP_PKG_VIDEO1 = "android.car.app.video";
    public static final String APP_PKG_VIDEO2_FRONTVIEW = "android.car.app.video_frontview";
    public static final String APP_PKG_VIDEO2_BACKCAR = "android.car.app.video_backcar";
    public static final String APP_PKG_VIDEO2_CAR_ORIGINAL = "android.car.app.video_original";
    public static final String APP_PKG_VIDEO2_AUX = "android.car.app.video_aux";
    public static final String APP_PKG_VIDEO2_DVD = "android.car.app.video_dvd";
    public static final String APP_PKG_VIDEO2_TV = "android.car.app.video_tv";
    public static final String APP_PKG_TPMS = "android.car.app.tpms";

    public static final String APP_PKG_CANBUS_SERVICE = "android.car.app.canbus";

    /**
     * Two welink package names are kept, and only APP_PKG_SYNC_WELINK is combined into a component
     * below.
     */
    public static final String APP_PKG_SYNC_WELINK_OLD= "com.wedrive.android.welink";
    public static final String APP_PKG_SYNC_WELINK = "com.wedrive.android.wenet";
    public static final String APP_PKG_ZLINK = "com.zjinnova.zlink";
    public static final String APP_PKG_SYNC_EC = "net.easyconn";
    public static final String APP_PKG_SYNC_AUTOPLAY = "cn.manstep.phonemirrorBox";
    public static final String APP_PKG_JLINK = "com.example.carlink.autoplay";
    /**
     * Both DAB constants hold the same string, so the two DAB components differ only in their
     * class path, .ui.MainActivity versus .activity.MainActivity.
     */
    public static final String APP_PKG_DAB_UART = "com.ex.dabplayer.pad";
    public static final String APP_PKG_DAB = "com.ex.dabplayer.pad";

    /**
     * The dot after the slash makes the class relative to the package, the short form
     * ComponentName.unflattenFromString accepts: "android.car.app.video/.ModeFrontView" names
     * class android.car.app.video.ModeFrontView. All eleven VIDEO1 components share
     * APP_PKG_VIDEO1.
     */
    public static final String APP_COMPONENT_VIDEO1_FRONTVIEW = APP_PKG_VIDEO1 + "/.ModeFrontView";
    public static final String APP_COMPONENT_VIDEO1_BACKCAR = APP_PKG_VIDEO1 + "/.ModeBackCar";
    public static final String APP_COMPONENT_VIDEO1_BACKVIEW = APP_PKG_VIDEO1 + "/.ModeBackView";
    public static final String APP_COMPONENT_VIDEO1_CMMB = APP_PKG_VIDEO1 + "/.ModeCmmb";
    public static final String APP_COMPONENT_VIDEO1_DVD = APP_PKG_VIDEO1 + "/.ModeDvd";
    public static final String APP_COMPONENT_VIDEO1_DVBT = APP_PKG_VIDEO1 + "/.ModeDvbt";
    public static final String APP_COMPONENT_VIDEO1_USB = APP_PKG_VIDEO1 + "/.ModeUsb";
    public static final String APP_COMPONENT_VIDEO1_SD = APP_PKG_VIDEO1 + "/.ModeSd";
    public static final String APP_COMPONENT_VIDEO1_AUX = APP_PKG_VIDEO1 + "/.ModeAux";
    public static final String APP_COMPONENT_VIDEO1_TV = APP_PKG_VIDEO1 + "/.ModeTv";
    public static final String APP_COMPONENT_VIDEO1_CAR_ORIGINAL = APP_PKG_VIDEO1 + "/.ModeCarOriginal";
    public static final String APP_COMPONENT_VIDEO2_FRONTVIEW = APP_PKG_VIDEO2_FRONTVIEW + "/.FrontViewMain";
    public static final String APP_COMPONENT_VIDEO2_BACKCAR = APP_PKG_VIDEO2_BACKCAR + "/.BackCarMain";
    /**
     * This uses the back-car package, so it and APP_COMPONENT_VIDEO2_BACKCAR sit in one package
     * and differ only by class, BackViewMain versus BackCarMain.
     */
    public static final String APP_COMPONENT_VIDEO2_BACKVIEW = APP_PKG_VIDEO2_BACKCAR + "/.BackViewMain";
    public static final String APP_COMPONENT_VIDEO2_AUX = APP_PKG_VIDEO2_AUX + "/.AuxMain";
    public static final String APP_COMPONENT_VIDEO2_CAR_ORIGINAL = APP_PKG_VIDEO2_CAR_ORIGINAL + "/.OriginalMain";
    /**
     * This shares its package with APP_COMPONENT_VIDEO2_CAR_ORIGINAL, with class OriginalSpecial
     * instead of OriginalMain.
     */
    public static final String APP_COMPONENT_VIDEO2_CAR_ORIGINAL_SPECIAL = APP_PKG_VIDEO2_CAR_ORIGINAL + "/.OriginalSpecial";
    public static final String APP_COMPONENT_VIDEO2_DVD = APP_PKG_VIDEO2_DVD + "/.DvdMain";
    public static final String APP_COMPONENT_VIDEO2_TV = APP_PKG_VIDEO2_TV + "/.TvMain";

    public static final String APP_COMPONENT_GPS_LOADER = APP_PKG_GPS_LOADER + "/.GpsMain";
    public static final String APP_COMPONENT_GPS_SELECTOR = APP_PKG_GPS_LOADER + "/.GpsSelector";
    public static final String APP_COMPONENT_CANBUS_SERVICE = APP_PKG_CANBUS_SERVICE + "/.CanbusService";

    /**
     * The five BT components all use APP_PKG_BT, while APP_COMPONENT_BT_SERVICE below uses the
     * separate APP_PKG_BT_SERVICE package.
     */
    public static final String APP_COMPONENT_BT_BACK_SERVICE = APP_PKG_BT + "/.BtBackService";
    public static final String APP_COMPONENT_BT_MAIN = APP_PKG_BT + "/.BtMain";
    public static final String APP_COMPONENT_BT_MUSIC = APP_PKG_BT + "/.BtMusic";
    public static final String APP_COMPONENT_BT_PHONE = APP_PKG_BT + "/.BtPhone";
    public static final String APP_COMPONENT_BT_TALKING = APP_PKG_BT + "/.BtTalking";

    public static final String APP_COMPONENT_BT_SERVICE = APP_PKG_BT_SERVICE + "/.BtService";

    public static final String APP_COMPONENT_MP4 = APP_PKG_MP4 + "/.Mp4Main";
    public static final String APP_COMPONENT_RADIO = APP_PKG_RADIO + "/.RadioMain";
    public static final String APP_COMPONENT_MUSIC = APP_PKG_MUSIC + "/.MediaMain";

    /**
     * The settings and dialer entries use com.android package names, unlike the android.car.app
     * packages above.
     */
    public static final String APP_COMPONENT_PHONE_ENTRY = APP_PKG_PHONE_ENTRY + "/.DialtactsActivity";
    public static final String APP_COMPONENT_SETTINGS = APP_PKG_SETTINGS + "/.Settings";
    public static final String APP_COMPONENT_UPDATE = APP_PKG_UPDATE + "/.UpdateMain";
    public static final String APP_COMPONENT_AUDIO_SETTINGS = APP_PKG_AUDIO_SETTINGS + "/.AudioSetting";
    public static final String APP_COMPONENT_FACTORY_SETTING = APP_PKG_FACTORY_SETTING + "/.FactoryActivity";
    /**
     * This suffix has a subpackage, so it expands to
     * android.car.app.factorysetting.touch_study.CalibrationService.
     */
    public static final String APP_COMPONENT_TOUCH_CALIBRATION_SERVICE = APP_PKG_FACTORY_SETTING + "/.touch_study.CalibrationService";

    public static final String APP_COMPONENT_SYNC_WELINK = APP_PKG_SYNC_WELINK + "/.DialogActivity";
    /**
     * This suffix expands to com.zjinnova.zlink.main.view.SplashActivity.
     */
    public static final String APP_COMPONENT_SYNC_ZLINK = APP_PKG_ZLINK + "/.main.view.SplashActivity";
    public static final String APP_COMPONENT_SYNC_EC = APP_PKG_SYNC_EC + "/.WelcomeActivity";
    public static final String APP_COMPONENT_SYNC_AUTOPLAY = APP_PKG_SYNC_AUTOPLAY + "/.MainActivity";
    public static final String APP_COMPONENT_SYNC_JLINK = APP_PKG_JLINK + "/.MainActivity";
    public static final String APP_COMPONENT_DAB_UART = APP_PKG_DAB_UART + "/.ui.MainActivity";
    public static final String APP_COMPONENT_DAB = APP_PKG_DAB + "/.activity.MainActivity";

}
