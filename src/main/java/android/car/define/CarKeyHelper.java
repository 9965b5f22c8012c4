/*
 * Translates key codes between three numbering schemes: raw MCU key values, the CAR_KEY_ codes
 * from CarKeyDefine, and Android KeyEvent codes. A lazily created single instance fills four
 * SparseIntArray tables in its constructor. Two tables map MCU and car keys in both directions,
 * and two map MCU keys and car keys to Android keys. Every lookup returns KEY_NOT_FOUND when a
 * code has no entry. The MCU numbers in the Android table are decimal forms of the hex MCU values
 * in the car table, so the two lists must be edited together.
 */
package android.car.define;

import android.util.SparseIntArray;
import android.view.KeyEvent;

import static android.car.define.CarKeyDefine.*;

/**
 * Car key helper
 */

public class CarKeyHelper {
    private static final String TAG = "CarKeyHelper";
    private static CarKeyHelper sInstance;

    private final SparseIntArray mMcuToCarMap       = new SparseIntArray(64);   // Mcu to CarKey
    private final SparseIntArray mCarToMcuMap       = new SparseIntArray(64);   // CarKey to MCU
    /**
     * Only keys with a direct Android counterpart are listed in these two tables, so most MCU and
     * car codes have no entry here.
     */
    private final SparseIntArray mMcuToAndroidMap   = new SparseIntArray();      // MCU to AndroidKey
    private final SparseIntArray mCarToAndroidMap   = new SparseIntArray();      // CarKey to AndroidKey
    /**
     * -1 marks a miss because 0 is a real entry: MCU key 0 maps to CAR_KEY_NONE.
     */
    public static final int KEY_NOT_FOUND           = -1;

    /**
     * 获取实例
     * @return CarKeyHelper 实例
     */
    public static CarKeyHelper getInstance() {
        // The instance is built on the first call and reused after that, so every later caller
        // reads the same tables.
        if(sInstance == null) {
            sInstance = new CarKeyHelper();
        }
        return sInstance;
    }

    private CarKeyHelper() {
        init();
    }

    /**
     * 初始化入口
     */
    private void init() {
        // The two steps fill separate tables, so swapping their order changes no lookup result.
        initAndroidKeyMap();
        initCarKeyMap();
    }
    
    /**
     * A 0 on either side means there is no key for that side. CAR_KEY_VOICE is registered with MCU
     * 0, so only its car-to-Android entry is added.
     */
    private void addAndroidKey(int mcuKey, int carKey, int androidKey) {
        if(mcuKey != 0) {
            mMcuToAndroidMap.append(mcuKey, androidKey);
        }
        if(carKey != 0) {
            mCarToAndroidMap.append(carKey, androidKey);
        }
    }

    /**
     * append is fastest for ascending keys but still inserts correctly out of order, and it
     * replaces the value of an existing key. So when two MCU keys map to one car key, the later
     * call decides the reverse lookup.
     */
    private void addKey(int mcuKey, int carKey) {
        // Mcu key to Car key
        mMcuToCarMap.append(mcuKey, carKey);
        // Car key to Mcu Key
        mCarToMcuMap.append(carKey, mcuKey);
    }

    /**
     * Fill the Mcu-key to Android-key map (when the MCU key is not 0) and
     * the Car-key to Android-key map (when the car key is not 0)
     */
    private void initAndroidKeyMap() {
        // Mcu to Car      Mcu   CarKey                                  AndroidKey
        addAndroidKey(155, CAR_KEY_HOME,            KeyEvent.KEYCODE_HOME);
        addAndroidKey(108, CAR_KEY_BACK,            KeyEvent.KEYCODE_BACK);
        addAndroidKey(158, CAR_KEY_RECENT_APP,      KeyEvent.KEYCODE_APP_SWITCH);

        addAndroidKey(1,   CAR_KEY_0,               KeyEvent.KEYCODE_0);
        addAndroidKey(2,   CAR_KEY_1,               KeyEvent.KEYCODE_1);
        addAndroidKey(3,   CAR_KEY_2,               KeyEvent.KEYCODE_2);
        addAndroidKey(4,   CAR_KEY_3,               KeyEvent.KEYCODE_3);
        addAndroidKey(5,   CAR_KEY_4,               KeyEvent.KEYCODE_4);
        addAndroidKey(6,   CAR_KEY_5,               KeyEvent.KEYCODE_5);
        addAndroidKey(7,   CAR_KEY_6,               KeyEvent.KEYCODE_6);
        addAndroidKey(8,   CAR_KEY_7,               KeyEvent.KEYCODE_7);
        addAndroidKey(9,   CAR_KEY_8,               KeyEvent.KEYCODE_8);
        addAndroidKey(10,  CAR_KEY_9,               KeyEvent.KEYCODE_9);
        addAndroidKey(25,  CAR_KEY_STAR,            KeyEvent.KEYCODE_STAR);
        addAndroidKey(26,  CAR_KEY_WELL,            KeyEvent.KEYCODE_POUND);

        addAndroidKey(23,  CAR_KEY_BACKSPACE,       KeyEvent.KEYCODE_DEL);

        // These MCU numbers are decimal: 83 to 86 and 80 equal 0x53 to 0x56 and 0x50 in
        // initCarKeyMap.
        addAndroidKey(83,   CAR_KEY_UP,              KeyEvent.KEYCODE_DPAD_UP);
        addAndroidKey(84,   CAR_KEY_DOWN,            KeyEvent.KEYCODE_DPAD_DOWN);
        addAndroidKey(85,   CAR_KEY_LEFT,            KeyEvent.KEYCODE_DPAD_LEFT);
        addAndroidKey(86,   CAR_KEY_RIGHT,           KeyEvent.KEYCODE_DPAD_RIGHT);
        addAndroidKey(80,   CAR_KEY_ENTER,           KeyEvent.KEYCODE_DPAD_CENTER);

        // 227 is 0xe3, the same MCU key that initCarKeyMap maps to CAR_KEY_BROWSER.
        addAndroidKey(227,  CAR_KEY_BROWSER,         KeyEvent.KEYCODE_EXPLORER);
        // With MCU 0, CAR_KEY_VOICE reaches KEYCODE_VOICE_ASSIST only through its car code. MCU
        // 0xaa, which initCarKeyMap maps to CAR_KEY_VOICE, gets KEY_NOT_FOUND from
        // getMcuToAndroidKey.
        addAndroidKey(0,    CAR_KEY_VOICE,           KeyEvent.KEYCODE_VOICE_ASSIST);
    }

    /**
     * Most rows are in ascending MCU order, which suits append. Rows out of order, such as 0x3d
     * after 0x3e or the 0xb0 rows after 0xe7, are still placed correctly.
     */
    private void initCarKeyMap() {
        // MCU Key      Car Key
        addKey(0x00,    CAR_KEY_NONE);
        addKey(0x01,    CAR_KEY_0);
        addKey(0x02,    CAR_KEY_1);
        addKey(0x03,    CAR_KEY_2);
        addKey(0x04,    CAR_KEY_3);
        addKey(0x05,    CAR_KEY_4);
        addKey(0x06,    CAR_KEY_5);
        addKey(0x07,    CAR_KEY_6);
        addKey(0x08,    CAR_KEY_7);
        addKey(0x09,    CAR_KEY_8);
        addKey(0x0a,    CAR_KEY_9);
        addKey(0x0b,    CAR_KEY_10);
        addKey(0x0c,    CAR_KEY_AUDIO);
        addKey(0x14,    CAR_KEY_TOUCH_CALI);            // 触摸校正
        addKey(0x17,    CAR_KEY_BACKSPACE);             // Delete key
        addKey(0x19,    CAR_KEY_STAR);                  // Symbol Star key
        addKey(0x1a,    CAR_KEY_WELL);                  // Well # key
        addKey(0x1b,    CAR_KEY_CAR_ORIGINAL);          // 切换原车车机
        addKey(0x1c,    CAR_KEY_CANBUS_CAR);
        addKey(0x20,    CAR_KEY_POWER);                 // 电源ON/OFF
        addKey(0x21,    CAR_KEY_MODE);                  // MODE
        addKey(0x23,    CAR_KEY_DVD);                   // 进入DVD模式
        addKey(0x27,    CAR_KEY_RADIO);                 // RADIO
        addKey(0x2b,    CAR_KEY_AUX);
        addKey(0x2d,    CAR_KEY_TV);
        addKey(0x2f,    CAR_KEY_GPS);
        addKey(0x30,    CAR_KEY_BACKVIEW);
        addKey(0x34,    CAR_KEY_MUTE);
        addKey(0x35,    CAR_KEY_EJECT);                 // EJECT 弹碟
        addKey(0x36,    CAR_KEY_FORCE_EJECT);
        addKey(0x37,    CAR_KEY_VOLUMEUP);              // VOL +
        addKey(0x38,    CAR_KEY_VOLUMEDOWN);            // VOL -
        addKey(0x39,    CAR_KEY_EQ);
        addKey(0x3a,    CAR_KEY_LOUD);
        addKey(0x3b,    CAR_KEY_BT_HANGUP);
        addKey(0x3c,    CAR_KEY_BT_ANSWER);
        addKey(0x3e,    CAR_KEY_BT);                    // BT ON/OFF
        // 0x3e and 0x3d both map to CAR_KEY_BT (20), so getMcuToCarKey gives 20 for either.
        // getCarToMcuKey(20) returns 0x3d because this later call overwrites the 0x3e entry.
        addKey(0x3d,    CAR_KEY_BT);
        addKey(0x40,    CAR_KEY_PLAY);
        addKey(0x41,    CAR_KEY_STOP);
        addKey(0x42,    CAR_KEY_PREV);
        addKey(0x43,    CAR_KEY_NEXT);
        addKey(0x44,    CAR_KEY_FF);
        addKey(0x45,    CAR_KEY_REW);
        addKey(0x47,    CAR_KEY_MENU);
        addKey(0x49,    CAR_KEY_REPEAT);
        addKey(0x4b,    CAR_KEY_RANDOM);
        addKey(0x50,    CAR_KEY_ENTER);                 // ENTER
        addKey(0x52,    CAR_KEY_OSD);
        addKey(0x53,    CAR_KEY_UP);
        addKey(0x54,    CAR_KEY_DOWN);
        addKey(0x55,    CAR_KEY_LEFT);
        addKey(0x56,    CAR_KEY_RIGHT);
        addKey(0x57,    CAR_KEY_NP);
        addKey(0x58,    CAR_KEY_SETUP);                 // 设置
        addKey(0x6a,    CAR_KEY_FULL_VIEW);             // 全景
        addKey(0x6c,    CAR_KEY_BACK);
        addKey(0x70,    CAR_KEY_RADIO_ST);
        addKey(0x71,    CAR_KEY_RADIO_LOC);
        addKey(0x72,    CAR_KEY_BAND);                  // BAND
        addKey(0x79,    CAR_KEY_RADIO_APS);
        addKey(0x7a,    CAR_KEY_RADIO_INTRO);
        addKey(0x7b,    CAR_KEY_RADIO_FM);
        addKey(0x7c,    CAR_KEY_RADIO_AM);
        addKey(0x7d,    CAR_KEY_SCAN);
        addKey(0x7e,    CAR_KEY_RADIO_AF);
        addKey(0x80,    CAR_KEY_RADIO_PTY);
        addKey(0x81,    CAR_KEY_RADIO_TA);
        addKey(0x83,    CAR_KEY_CH_INC);
        addKey(0x84,    CAR_KEY_CH_DEC);
        addKey(0x85,    CAR_KEY_RADIO_STEP_INC);
        addKey(0x86,    CAR_KEY_RADIO_STEP_DEC);
        addKey(0x87,    CAR_KEY_RADIO_FM1);
        addKey(0x88,    CAR_KEY_RADIO_FM2);
        addKey(0x89,    CAR_KEY_RADIO_FM3);
        addKey(0x8a,    CAR_KEY_RADIO_AM1);
        addKey(0x8b,    CAR_KEY_RADIO_AM2);
        addKey(0x8c,    CAR_KEY_PIP);
        addKey(0x94,    CAR_KEY_MP4);
        addKey(0x95,    CAR_KEY_AIR);
        addKey(0x96,    CAR_KEY_BRIGHTNESS);
        addKey(0x97,    CAR_KEY_BT_MUSIC);
        addKey(0x9a,    CAR_KEY_SCREEN_OFF);
        addKey(0x9b,    CAR_KEY_HOME);
        addKey(0x9e,    CAR_KEY_RECENT_APP);
        addKey(0x9f,    CAR_KEY_FCAM);
        addKey(0xa0,    CAR_KEY_MUSIC);
        addKey(0xa2,    CAR_KEY_CAR_USB);               // 切换USB
        addKey(0xa3,    CAR_KEY_ONSTAR);                // OnStar
        addKey(0xa6,    CAR_KEY_SYNC);
        addKey(0xaa,    CAR_KEY_VOICE);
        addKey(0xe0,    CAR_KEY_CUSTOM1);
        addKey(0xe1,    CAR_KEY_CUSTOM2);
        addKey(0xe2,    CAR_KEY_CUSTOM3);
        addKey(0xe3,    CAR_KEY_BROWSER);
        addKey(0xe4,    CAR_KEY_CODER_0_DEC);
        addKey(0xe5,    CAR_KEY_CODER_0_INC);
        addKey(0xe6,    CAR_KEY_CODER_1_DEC);
        addKey(0xe7,    CAR_KEY_CODER_1_INC);

        // 协议板
        addKey(0xb0,    CAR_KEY_COMP_PREV_PICK_UP);  // 接听
        // These protocol board keys map to 400 and 401, which fall in CarKeyDefine's COMP_KEY
        // range of 400 to 499.
        addKey(0xb1,    CAR_KEY_COMP_NEXT_PICK_UP);  // 挂断，取消
    }

    /**
     * 根据 MCU Key 查找对应 Android Key
     * @param mcuKey MCU 键值
     * @return MCU 对应的 Android Key
     */
    public int getMcuToAndroidKey(int mcuKey) {
        // Only keys added with a nonzero MCU code in initAndroidKeyMap are found, so 155 gives
        // KEYCODE_HOME. Anything else, including 0 and 0xaa, gives KEY_NOT_FOUND.
        return mMcuToAndroidMap.get(mcuKey, KEY_NOT_FOUND);
    }

    /**
     * 根据 MCU Key 查找对应 Car Key
     * @param mcuKey MCU 键值
     * @return MCU 对应的 Car Key
     */
    public int getMcuToCarKey(int mcuKey) {
        // 0 gives CAR_KEY_NONE (0) rather than KEY_NOT_FOUND, because initCarKeyMap registers it.
        // An unlisted value such as 0x22 gives -1.
        return mMcuToCarMap.get(mcuKey, KEY_NOT_FOUND);
    }

    /**
     * 根据 Car Key 查找对应 MCU Key
     * @param carKey Car 键值
     * @return Car 对应的 MCU Key
     */
    public int getCarToMcuKey(int carKey) {
        // A car key fed by more than one MCU key returns only the last MCU code registered for it,
        // so CAR_KEY_BT gives 0x3d.
        return mCarToMcuMap.get(carKey, KEY_NOT_FOUND);
    }

    /**
     * Car key -> android key
     * @param carKey car key
     * @return android key
     */
    public int getCarToAndroidKey(int carKey) {
        // Car codes with no Android counterpart, such as CAR_KEY_MUTE, give KEY_NOT_FOUND rather
        // than 0.
        return mCarToAndroidMap.get(carKey, KEY_NOT_FOUND);
    }
    
}
