/*
 * Defines the integer car key codes, their value ranges, event flags and action values, plus an
 * event holder and a ComboKey that pairs a short-press code with a long-press code. When the class
 * loads, the static block at the end scans the class's own int fields whose names start with
 * CAR_KEY_. It fills two shared lookup tables, code to name and name to code. getCarKeyName,
 * nameToCarKey and ComboKey.toString read these tables. The range helpers treat codes 1000 to 1499
 * as Android key codes offset by 1000.
 */
package android.car.define;

import android.car.utils.NumberUtils;
import android.util.SparseArray;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 车载按键驱动定义
 */

public final class CarKeyDefine {
    private static final String TAG = "CarKeyDefine";
    /**
     * 车机按键，参数定义
     */
    // 自定义参数定义
    public static final int CAR_KEY_NULL                = 0;
    // 固定按键
    public static final int CAR_KEY_NONE                = 0;
    public static final int CAR_KEY_POWER               = 1;     // 电源、STANDBY、开关机、ON&OFF
    public static final int CAR_KEY_HOME                = 2;     // 回到系统主页
    public static final int CAR_KEY_BACK                = 3;     // 返回上一级
    public static final int CAR_KEY_MENU                = 4;     // 显示系统菜单
    // 音量键
    public static final int CAR_KEY_VOLUMEUP            = 5;
    public static final int CAR_KEY_VOLUMEDOWN          = 6;
    public static final int CAR_KEY_MUTE                = 7;
    // 面板功能按键
    public static final int CAR_KEY_MODE                = 8;     // 切换模式
    public static final int CAR_KEY_GPS                 = 9;
    public static final int CAR_KEY_RADIO               = 10;    // 收音
    public static final int CAR_KEY_AUDIO               = 11;    // 音效
    public static final int CAR_KEY_SETUP               = 12;    // 系统设置

    // 按键定义
    public static final int CAR_KEY_PLAY                = 13;
    public static final int CAR_KEY_NEXT                = 14;
    public static final int CAR_KEY_PREV                = 15;
    public static final int CAR_KEY_EQ                  = 16;
    public static final int CAR_KEY_LOUD                = 17;
    public static final int CAR_KEY_DVD                 = 18;
    public static final int CAR_KEY_TV                  = 19;
    public static final int CAR_KEY_BT                  = 20;
    public static final int CAR_KEY_BT_ANSWER           = 21;
    public static final int CAR_KEY_BT_HANGUP           = 22;
    public static final int CAR_KEY_EJECT               = 23;    // 弹碟
    public static final int CAR_KEY_FCAM                = 24;
    public static final int CAR_KEY_BRIGHTNESS          = 25;    // 调光
    public static final int CAR_KEY_VOICE               = 26;
    public static final int CAR_KEY_BAND                = 27;    // 波段切换
    public static final int CAR_KEY_FF                  = 28;
    public static final int CAR_KEY_REW                 = 29;
    public static final int CAR_KEY_RADIO_APS           = 30;
    public static final int CAR_KEY_RADIO_INTRO         = 31;
    public static final int CAR_KEY_RADIO_LOC           = 32;
    public static final int CAR_KEY_MUSIC               = 33;
    public static final int CAR_KEY_DVR                 = 34;
    public static final int CAR_KEY_REPEAT              = 35;
    public static final int CAR_KEY_RANDOM              = 36;
    public static final int CAR_KEY_SCREEN_OFF          = 37;
    public static final int CAR_KEY_SYNC                = 38;    // 码盘，功放声音同步
    public static final int CAR_KEY_ENTER               = 39;
    public static final int CAR_KEY_PLAY_PAUSE          = 40;
    public static final int CAR_KEY_PAUSE               = 41;
    public static final int CAR_KEY_STOP                = 42;
    // 数字按键
    public static final int CAR_KEY_0                   = 43;
    public static final int CAR_KEY_1                   = 44;
    public static final int CAR_KEY_2                   = 45;
    public static final int CAR_KEY_3                   = 46;
    public static final int CAR_KEY_4                   = 47;
    public static final int CAR_KEY_5                   = 48;
    public static final int CAR_KEY_6                   = 49;
    public static final int CAR_KEY_7                   = 50;
    public static final int CAR_KEY_8                   = 51;
    public static final int CAR_KEY_9                   = 52;
    public static final int CAR_KEY_10                  = 53;
    public static final int CAR_KEY_STAR                = 54;    // *
    public static final int CAR_KEY_WELL                = 55;    // #

    // 方向键
    public static final int CAR_KEY_UP                  = 56;
    public static final int CAR_KEY_DOWN                = 57;
    public static final int CAR_KEY_LEFT                = 58;
    public static final int CAR_KEY_RIGHT               = 59;


    public static final int CAR_KEY_RECENT_APP          = 60;

    public static final int CAR_KEY_AUX                 = 61;
    public static final int CAR_KEY_CH_INC              = 62;
    public static final int CAR_KEY_CH_DEC              = 63;
    public static final int CAR_KEY_TOUCH_CALI          = 64;
    public static final int CAR_KEY_BACKSPACE           = 65;    // 删除键
    public static final int CAR_KEY_CAR_ORIGINAL        = 66;
    public static final int CAR_KEY_BACKVIEW            = 67;
    public static final int CAR_KEY_OSD                 = 68;

    // 收音键
    public static final int CAR_KEY_RADIO_ST            = 69;
    public static final int CAR_KEY_RADIO_FM            = 70;
    public static final int CAR_KEY_RADIO_AM            = 71;
    public static final int CAR_KEY_SCAN                = 72;
    public static final int CAR_KEY_RADIO_AF            = 73;
    public static final int CAR_KEY_RADIO_PTY           = 74;
    public static final int CAR_KEY_RADIO_TA            = 75;
    public static final int CAR_KEY_RADIO_STEP_INC      = 76;
    public static final int CAR_KEY_RADIO_STEP_DEC      = 77;
    public static final int CAR_KEY_RADIO_FM1           = 78;
    public static final int CAR_KEY_RADIO_FM2           = 79;
    public static final int CAR_KEY_RADIO_FM3           = 80;
    public static final int CAR_KEY_RADIO_AM1           = 81;
    public static final int CAR_KEY_RADIO_AM2           = 82;

    public static final int CAR_KEY_NP                  = 83;
    public static final int CAR_KEY_PIP                 = 84;
    public static final int CAR_KEY_MP4                 = 85;
    public static final int CAR_KEY_BT_MUSIC            = 86;
    public static final int CAR_KEY_CAR_USB             = 87;

    public static final int CAR_KEY_ONSTAR              = 88;

    // 功能按键
    public static final int CAR_KEY_CUSTOM1             = 89;
    public static final int CAR_KEY_CUSTOM2             = 90;
    public static final int CAR_KEY_CUSTOM3             = 91;
    public static final int CAR_KEY_BROWSER             = 92;
    public static final int CAR_KEY_FORCE_EJECT         = 93;
    public static final int CAR_KEY_CODER_0_DEC         = 94;
    public static final int CAR_KEY_CODER_0_INC         = 95;
    public static final int CAR_KEY_CODER_1_DEC         = 96;
    public static final int CAR_KEY_CODER_1_INC         = 97;


    // 空调按键
    public static final int CAR_KEY_AIR_OFF             = 200;   // 关闭空调
    public static final int CAR_KEY_AIR_AC              = 201;   // 空调制冷
    public static final int CAR_KEY_AIR_WIND_INC        = 202;   // 空调风量加
    public static final int CAR_KEY_AIR_WIND_DEC        = 203;   // 空调风量减
    public static final int CAR_KEY_AIR_WIND_DIR        = 204;   // 空调送风模式
    public static final int CAR_KEY_AIR_PTC             = 205;   // 空调辅助加热
    public static final int CAR_KEY_AIR_FRONT_DEFROST   = 206;   // 前除雾

    public static final int CAR_KEY_FULL_VIEW           = 207;   // 全景
    public static final int CAR_KEY_AIR                 = 208;   // 空调开关/打开主面板
    public static final int CAR_KEY_CANBUS_CAR          = 209;

    // 协议板按键
    public static final int COMP_KEY_BEGIN              = 400;
    public static final int COMP_KEY_END                = 499;
    public static final int CAR_KEY_COMP_PREV_PICK_UP   = 400;    // 接听
    public static final int CAR_KEY_COMP_NEXT_PICK_UP   = 401;    // 挂断

    /////////////////////////////////////////////////////////////////
    // CANBUS键值
    public static final int CANBUS_KEY_BEGIN            = 200;
    public static final int CANBUS_KEY_END              = 399;

    // Android KEYCODE
    public static final int ANDROID_KEY_BEGIN           = 1000;
    public static final int ANDROID_KEY_END             = 1499;

    // 键值范围
    public static final int MAX_KEY_CODE                = 0x7FFF;
    public static final int KEY_CODE_MASK               = 0x7FFF;


    // 前缀
    public static final String PREFIX_CAR_KEY           = "CAR_KEY_";
    /**
     * Both halves are 0, so isEmpty returns true for this shared instance, and toString prints the
     * name registered for code 0 twice.
     */
    public static final ComboKey EMPTY_COMBO_KEY        = ComboKey.make(0, 0);

    /**
     * Each flag is a distinct bit, so flags combine with bitwise OR and are tested with AND.
     * FLAG_NO_BEEP and FLAG_BEEP use separate bits, so both can be set at the same time.
     */
    public static final int FLAG_AUTO_LONG_PRESS        = 0x00000001;
    public static final int FLAG_AUTO_REPEAT            = 0x00000002;
    public static final int FLAG_FROM_MCU               = 0x00000004; // 来源于车机
    @Deprecated
    public static final int FLAG_NO_BEEP                = 0x00000008; // 系统不需要响声
    public static final int FLAG_BEEP                   = 0x00000010; // 系统需要响声


    /**
     * No action uses the value 2; ACTION_CLICK is 3.
     */
    public static final int ACTION_DOWN                 = 0;
    public static final int ACTION_UP                   = 1;
    public static final int ACTION_CLICK                = 3;

    /**
     * 车载按键事件
     */
    public static class CarKeyEvent {
        /**
         * Fields are private and have getters only, so an event's values are fixed once it is
         * built. The no-argument constructor leaves code 0, ACTION_DOWN, repeat count 0 and no
         * flags.
         */
        private int mKeyCode        = 0;
        private int mAction         = ACTION_DOWN;
        private int mRepeatCount    = 0;
        private int mFlags          = 0;

        public CarKeyEvent() {

        }
        /**
         * flag is stored as the whole flag bit set, so passing FLAG_FROM_MCU | FLAG_BEEP stores
         * 0x14.
         */
        public CarKeyEvent(int keyCode, int action, int repeatCount, int flag) {
            this.mKeyCode       = keyCode;
            this.mAction        = action;
            this.mRepeatCount   = repeatCount;
            this.mFlags         = flag;
        }

        public final int getKeyCode() { return mKeyCode; }
        public final int getAction() { return mAction; }
        public final int getRepeatCount() { return mRepeatCount; }
        public final int getFlags() { return this.mFlags; }

        @Override
        public String toString() {
            return "CarKeyEvent{" +
                    "mKeyCode=" + mKeyCode +
                    ", mAction=" + mAction +
                    ", mRepeatCount=" + mRepeatCount +
                    ", mFlags=" + mFlags +
                    '}';
        }
    }


/////////////////////////////////////////////////////////////////
    /**
     * combo Key
     */
    public static class ComboKey {
        /**
         * Both codes are final and the constructor is private, so instances come only from make
         * and fromInt and never change afterwards.
         */
        public final int shortKey;
        public final int longKey;

        private ComboKey(int shortKey, int longKey) {
            this.shortKey = shortKey;
            this.longKey = longKey;
        }

        /**
         * 转换成 int 数值
         * @return ComboKey 对应的数值
         */
        public final int getComboValue() {
            return makeComboKeyValue(this.shortKey, this.longKey);
        }

        /**
         * int 数值转换成 ComboKey
         * @param value 数值
         * @return ComboKey Object
         */
        public static ComboKey fromInt(int value) {
            // fromInt reads the short-press code from the low word of value and the long-press
            // code from the high word, using NumberUtils.
            int shortV = NumberUtils.getLowWord(value);
            int longV = NumberUtils.getHighWord(value);
            return new ComboKey(shortV, longV);
        }

        /**
         * ComboKey 转成一个数值
         * @param shortKey 短按
         * @param longKey 长按
         * @return 转换之后的数值
         */
        public static int makeComboKeyValue(int shortKey, int longKey) {
            // longKey is passed first and shortKey second, which reverses this method's parameter
            // order. This matches fromInt, which takes the long key from the high word, so keep
            // the two methods in step when changing either one.
            return NumberUtils.makeIntByShort(longKey, shortKey);
        }

        /**
         * 工厂函数
         * @param shortKey 短按
         * @param longKey 长按
         * @return 返回 ComboKey Object
         */
        public static ComboKey make(int shortKey, int longKey) {
            return new ComboKey(shortKey, longKey);
        }

        /**
         * A pair is empty only when both codes are 0, so a combo with only a short key or only a
         * long key is not empty.
         */
        public boolean isEmpty() {
            return (this.shortKey == 0) && (this.longKey == 0);
        }

        @Override
        public String toString() {
            // Codes with no registered constant print as empty names, because getCarKeyName falls
            // back to an empty string.
            return "ComboKey{" +
                    "short=" + getCarKeyName(this.shortKey) +
                    ", long=" + getCarKeyName(this.longKey) +
                    '}';
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 初始化 Key Name Map
     */
    private static boolean sKeyMapInit = false;
    /**
     * Both tables are filled once by initKeyMap while the class loads and are only read
     * afterwards. The starting capacity of 30 is only a hint, and the tables grow past it to hold
     * every CAR_KEY_ constant.
     */
    private static SparseArray<String> sKeyToNameMap = new SparseArray<String>(30);
    private static HashMap<String, Integer> sNameToKeyMap = new HashMap<String, Integer>(30);

    /**
     * Registers one constant under its full name and also under the shorter form, so CAR_KEY_HOME
     * (2) is found by both CAR_KEY_HOME and KEY_HOME. SparseArray.append replaces the value when
     * the code already exists, so a repeated code keeps the last name given.
     */
    private static void addCarKeyToName(int keyCode, String keyName) {
        // 添加key到name的映射
        sKeyToNameMap.append(keyCode, keyName);
        // 添加name到key的映射, 以 CAR_KEY_XXXX 和 KEY_XXXX 两种形式的键名保存
        sNameToKeyMap.put(keyName, keyCode);
        // substring(4) drops exactly the four characters CAR_, which leaves the KEY_ part of the
        // prefix in front of the rest of the name.
        if (keyName.startsWith(PREFIX_CAR_KEY)) {
            // 保存去掉前缀CAR_之后的名字
            sNameToKeyMap.put(keyName.substring(4), keyCode);
        }
    }

    /**
     * The flag is set before the scan begins, so any repeat call returns without scanning again.
     * The method is synchronized, so two threads cannot both pass the check.
     */
    private static synchronized void initKeyMap() {
        if (sKeyMapInit) { return; }
        sKeyMapInit = true;
        Field[] fields = CarKeyDefine.class.getDeclaredFields();
        if (fields == null) { return; }

        for(Field f : fields) {
            String fieldName = f.getName();
            // Only fields whose names start with CAR_KEY_ and whose type is primitive int are
            // registered. This leaves out the range constants, flags, actions, PREFIX_CAR_KEY and
            // EMPTY_COMBO_KEY. A new key constant is picked up with no extra code as long as it
            // follows this naming.
            if (fieldName.startsWith(PREFIX_CAR_KEY) && f.getType() == int.class) {
                try {
                    // getInt(null) reads a static field without an instance. If reading one field
                    // fails, the error is printed and the scan continues with the remaining
                    // fields.
                    addCarKeyToName(f.getInt(null), fieldName);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 从键值在按键映射表中查询
     * @param value 键值
     * @return 对应 car key 名字
     */
    public static String getCarKeyName(int value) {
        // Returns an empty string, never null, for a code with no registered constant, such as
        // 150.
        return sKeyToNameMap.get(value, "");
    }

    /**
     * 由键名字查询键值
     * @param name 按键名字
     * @return 键值
     */
    public static int nameToCarKey(String name) {
        // Accepts either form of a name, so CAR_KEY_MUTE and KEY_MUTE both give 7. An unknown or
        // null name gives 0, the same value as CAR_KEY_NONE.
        Integer result = sNameToKeyMap.get(name);
        return result != null ? result : 0;
    }

    /**
     * 键值是否在 Android 键值范围内
     * @return true 是, false 否
     */
    public static boolean isAndroidKey(int keyCode) {
        // Both bounds are inclusive, so 1000 and 1499 qualify while 999 and 1500 do not.
        return (ANDROID_KEY_BEGIN <= keyCode && keyCode <= ANDROID_KEY_END);
    }

    /**
     * car key 转 andoid key
     * @param carKey car key
     * @return android 键值
     */
    public static int carKeyToAndroidKey(int carKey) {
        // Subtracts the 1000 offset, so 1004 gives 4. Any code outside the Android range gives 0.
        return isAndroidKey(carKey) ? carKey - ANDROID_KEY_BEGIN : 0;
    }


    static {
        // This block must stay below the table fields. Static initializers run in text order, so
        // placed higher it would run while the tables are still null, and the later sKeyMapInit =
        // false would undo its flag.
        initKeyMap();
    }
}
