/*
 * Holds shared string keys and integer app ids for the car app layer, and when the class loads it
 * uses reflection to build lookup tables from its own APP_ID_ constants. Each app id carries its
 * type in its upper 16 bits, so getAppType and the is* checks mask the id instead of looking it
 * up. getAppName and idStringToId read the tables that initAppIdNameMap fills. isSyncApp and
 * isThirdSource test inclusive id ranges bounded by marker constants.
 */
package android.car.app;

import android.util.SparseArray;

import java.lang.reflect.Field;
import java.util.HashMap;

public class AppDefine {

    public static final String ENTER_SELF = "self";

    public static final String APP_DATA_PREFIX = "data.app.";
    public static final String APP_CBK_PREFIX = "callback.app.";

    /**
     *  app state data key
     */
    public static final String APP_STATE_PREFIX = "state.app.";

    public static final String APP_STATE_IN_BACK_CAR = APP_STATE_PREFIX + "in_backcar";//s bool
    public static final String APP_STATE_IN_BACK_VIEW = APP_STATE_PREFIX + "in_back_view";//s bool
    public static final String APP_STATE_IN_FRONT_VIEW = APP_STATE_PREFIX + "in_front_view";//s bool

    /**
     * Built from the prefix, so this is "state.app.cur_source"; it is a compile-time constant and
     * can therefore serve as a case label in a string switch, as ModeStateHelper.onDataChange uses
     * it.
     */
    public static final String APP_STATE_CURR_SOURCE = APP_STATE_PREFIX + "cur_source";
    public static final String APP_STATE_LAST_SOURCE = APP_STATE_PREFIX + "last_source";
    public static final String APP_STATE_LAUNCH_COUNT = APP_STATE_PREFIX + "app_launch_count";
    public static final String APP_STATE_LATEST_HOME_PACKAGE = APP_STATE_PREFIX
            + "latest_home_package";

    /**
     *  app request key
     */
    public static final String APP_REQ_PREFIX = "request.app.";
    public static final String APP_REQ_ENTER_APP = APP_REQ_PREFIX + "enter_app";
    public static final String APP_REQ_EXIT_APP = APP_REQ_PREFIX + "exit_app";

    /**
     *  应用源信息 key
     */
    public static final String APP_DATA_MEMORY_SOURCE_APP =
            APP_DATA_PREFIX + "memory_source_app";

    public static final int SYNC_AUDIO_CHANNEL_BT = 0;
    public static final int SYNC_AUDIO_CHANNEL_ARM_BT = 1;
    public static final int SYNC_AUDIO_CHANNEL_ARM = 2;

    /**
     * Only int fields whose names start with this prefix enter the lookup tables; this field
     * itself starts with an underscore, so it is not matched.
     */
    static final String _APP_ID_PREFIX = "APP_ID_";

    /**
     * Masking -1 gives 0xFFFF0000, which equals no APP_TYPE_ value, so isNone returns false for it
     * and getTypeName falls to "None".
     */
    public static final int APP_ID_Unknown = -1;

    /**
     * Its type bits are 0, so isNone is true for it, as for any id below 0x00010000 such as
     * APP_ID_PowerOff.
     */
    public static final int APP_ID_None = 0;

    public static final int APP_ID_Radio = 0x00010000;
    public static final int APP_ID_BT = 0x00010001;
    public static final int APP_ID_EmptySource = 0x00010003;
    @Deprecated
    public static final int APP_ID_SD = 0x0001000C;
    @Deprecated
    public static final int APP_ID_USB = 0x0001000B;
    public static final int APP_ID_DVD = 0x0001000A;
    public static final int APP_ID_AUX = 0x0001000D;
    public static final int APP_ID_CarUsb = 0x00010014;
    public static final int APP_ID_MUSIC = 0x00010013;
    public static final int APP_ID_MP4 = 0x00010015;
    public static final int APP_ID_CarOriginal = 0x00010016;
    public static final int APP_ID_OnStar = 0x00010017;
    public static final int APP_ID_DVR = 0x00010018;
    public static final int APP_ID_CMMB = 0x00010010;
    public static final int APP_ID_TV = 0x0001000E;
    public static final int APP_ID_DVBT = 0x0001000F;

    /**
     * SYNC_BEGIN and SYNC_END bound the isSyncApp range; because they start with APP_ID_, they
     * also get table entries, e.g. the name "SYNC_BEGIN".
     */
    public static final int APP_ID_SYNC_BEGIN = 0x00010032;
    public static final int APP_ID_SYNC_EC_ANDROID = 0x00010035;
    public static final int APP_ID_SYNC_WELINK = 0x00010037;
    public static final int APP_ID_SYNC_ZLINK = 0x00010038;
    public static final int APP_ID_SYNC_AUTOPLAY = 0x00010039;
    public static final int APP_ID_SYNC_JLINK = 0x0001003A;
    public static final int APP_ID_SYNC_END = 0x0001003B;

    public static final int APP_ID_THIRD_SOURCE_BEGIN = 0x000100C8;
    public static final int APP_ID_Third_Dab = 0x000100C9;
    public static final int APP_ID_THIRD_SOURCE_END = 0x0001012C;

    /**
     * Each nonzero type is a single bit in the upper 16 bits of an id; APP_TYPE_MASK keeps those
     * bits and drops the low 16 bits, which number the apps within a type.
     */
    public static final int APP_TYPE_NONE = 0;
    public static final int APP_TYPE_SOURCE = 0x00010000;
    public static final int APP_TYPE_NORMAL = 0x00020000;
    public static final int APP_TYPE_SPECIAL = 0x00080000;
    public static final int APP_TYPE_GPS = 0x00040000;

    public static final int APP_TYPE_MASK = 0xFFFF0000;

    /**
     * Guards initAppIdNameMap so the tables are filled only once; as a static boolean with no
     * initializer it starts false.
     */
    private static boolean sNameMapInit;
    /**
     * Maps id to the name without its prefix, e.g. 0x00010001 to "BT".
     */
    private static SparseArray<String> sAppNameTable = new SparseArray<>(50);
    private static HashMap<String, Integer> sAppNameToIdTable = new HashMap<>(50);
    /**
     * Keyed by the full field name, e.g. "APP_ID_BT" to 0x00010001; idStringToId reads it.
     */
    private static HashMap<String, Integer> sAppIdStringToIdTable = new HashMap<>(50);

    static {
        // The APP_ID_ constants declared below this block are compile-time constants, so
        // reflection already reads their values here; the three tables are declared above this
        // block and so exist by the time it runs.
        initAppIdNameMap();
    }

    public static final int APP_ID_PowerOff = 0x00000002;
    public static final int APP_ID_Home = 0x00020000;
    public static final int APP_ID_Other = 0x00020001;
    public static final int APP_ID_Setting = 0x00020002;
    public static final int APP_ID_AudioSetting = 0x00020003;
    public static final int APP_ID_Update = 0x00020004;
    public static final int APP_ID_SystemShutdown = 0x00020005;
    public static final int APP_ID_BT_Phone = 0x00020006;
    public static final int APP_ID_Wheel = 0x00080002;
    public static final int APP_ID_Virtual_Dvd = 0x0002000A;
    public static final int APP_ID_Virtual_Wheel = 0x00020007;
    public static final int APP_ID_Virtual_Eq = 0x00020008;
    public static final int APP_ID_Virtual_Rgb = 0x00020009;

    public static final int APP_ID_GPS = 0x00040000;
    public static final int APP_ID_GpsLoader = 0x00040001;
    public static final int APP_ID_BackView = 0x0008000B;
    public static final int APP_ID_BackCar = 0x0008000A;
    public static final int APP_ID_Calibration = 0x00080001;
    public static final int APP_ID_FrontView = 0x0008000C;
    public static final int APP_ID_BtTalking = 0x0008000D;
    public static final int APP_ID_Virtual_Aux = 0x0001001A;
    public static final int APP_ID_DAB_UART = 0x0001001B;

    /**
     * Returns the empty string for an id that no APP_ID_ constant holds: getAppName(0x00010001) is
     * "BT", but getAppName(0x00010002) is "".
     */
    public static String getAppName(int id) {
        return sAppNameTable.get(id, "");
    }

    public static boolean isNone(int id) {
        return getAppType(id) == APP_TYPE_NONE;
    }

    public static boolean isSource(int id) {
        return getAppType(id) == APP_TYPE_SOURCE;
    }

    public static boolean isNormal(int id) {
        return getAppType(id) == APP_TYPE_NORMAL;
    }

    public static boolean isGps(int id) {
        return getAppType(id) == APP_TYPE_GPS;
    }

    public static boolean isSpecial(int id) {
        return getAppType(id) == APP_TYPE_SPECIAL;
    }

    /**
     * Expects the full field name including the prefix: "APP_ID_BT" gives 0x00010001, while "BT"
     * or null gives APP_ID_Unknown (-1).
     */
    public static int idStringToId(String idString) {
        Integer o = sAppIdStringToIdTable.get(idString);
        if (o == null) {
            return APP_ID_Unknown;
        } else {
            return o;
        }
    }

    private static void initAppIdNameMap() {
        if (sNameMapInit) {
            return;
        }

        sNameMapInit = true;
        // Returns every field of this class, including the string keys and type constants, so the
        // name and int-type checks below pick out the ids; if two constants shared a value, the
        // one reflected last would own that name in sAppNameTable.
        Field[] fields = AppDefine.class.getDeclaredFields();
        if (fields == null) {
            return;
        }
        for (Field field : fields) {
            String fieldName = field.getName();
            if(fieldName.startsWith(_APP_ID_PREFIX) && field.getType() == int.class){
                int id;
                try {
                    // The fields are static, so the instance argument is null; an
                    // IllegalAccessException only prints its stack trace and skips that field.
                    id = field.getInt(null);
                    String appIdName = fieldName.substring(_APP_ID_PREFIX.length());
                    sAppNameTable.put(id, appIdName);
                    sAppNameToIdTable.put(appIdName, id);
                    sAppIdStringToIdTable.put(fieldName, id);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Example: APP_ID_CarUsb 0x00010014 & 0xFFFF0000 = 0x00010000, a source; APP_ID_Wheel
     * 0x00080002 gives 0x00080000, special.
     */
    public static int getAppType(int appId) {
        return (appId & APP_TYPE_MASK);
    }

    /**
     * Expects a value already masked by getAppType; any other value, including APP_TYPE_NONE or a
     * raw id such as 0x00010001, falls to "None".
     */
    public static String getTypeName(int type) {
        switch (type) {
            case APP_TYPE_SOURCE:
                return "Source";
            case APP_TYPE_NORMAL:
                return "Normal";
            case APP_TYPE_GPS:
                return "GPS";
            case APP_TYPE_SPECIAL:
                return "Special";
            default:
                return "None";
        }
    }

    /**
     * Both bounds are inclusive, so this covers 0x00010032 through 0x0001003B, including the BEGIN
     * and END markers themselves.
     */
    public static boolean isSyncApp(int id) {
        return id >= APP_ID_SYNC_BEGIN && id <= APP_ID_SYNC_END;
    }

    /**
     * Inclusive range 0x000100C8 to 0x0001012C, which contains APP_ID_Third_Dab; every id in it
     * also has the source type bit.
     */
    public static boolean isThirdSource(int id) {
        return id >= APP_ID_THIRD_SOURCE_BEGIN && id <= APP_ID_THIRD_SOURCE_END;
    }
}
