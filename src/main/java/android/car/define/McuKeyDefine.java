/*
 * Holds integer codes for MCU key events and converts between each code and its constant name. The
 * lookup tables are not written by hand. On the first call to getKeyName or getKeyValue,
 * initKeyMap scans this class's own fields by reflection and records every int field whose name
 * starts with C_KEY_. Adding such a constant is therefore enough to make it resolvable both ways.
 * After that single fill, both lookups only read the two shared maps.
 */
package android.car.define;

import android.util.SparseArray;

import java.lang.reflect.Field;
import java.util.HashMap;

public final class McuKeyDefine {
	/**
	 * Digit keys sit one above their digit: C_KEY_0 is 1, C_KEY_9 is 10 and C_KEY_10 is 11, which
	 * leaves 0 for C_KEY_NOP.
	 */
	public static final int C_KEY_NOP = 0;
	public static final int C_KEY_0 = 1;
	public static final int C_KEY_1 = 2;
	public static final int C_KEY_2 = 3;
	public static final int C_KEY_3 = 4;
	public static final int C_KEY_4 = 5;
	public static final int C_KEY_5 = 6;
	public static final int C_KEY_6 = 7;
	public static final int C_KEY_7 = 8;
	public static final int C_KEY_8 = 9;
	public static final int C_KEY_9 = 10;
	public static final int C_KEY_10 = 11;
	public static final int C_KEY_SEL = 12;
	/** 音频调节键，只在调节音频参数时才用到，如:低音、高音等的调节 */
	public static final int C_KEY_ADJ_TOUCH = 20;
	/**
	 * Hex and decimal literals are mixed here: 0x17 is 23, and C_KEY_POWER below is 0x20, which is
	 * 32, one less than C_KEY_MODE.
	 */
	public static final int C_KEY_BACKSPACE = 0x17;
	public static final int C_KEY_STAR = 25;
	public static final int C_KEY_WELL = 26;
    public static final int C_KEY_CAR_ORIGINAL = 27;
    public static final int C_KEY_CAR = 28;
	public static final int C_KEY_MODE = 33;
	public static final int C_KEY_POWER = 0x20;
	public static final int C_KEY_CD = 35;
	public static final int C_KEY_USB = 42;
	public static final int C_KEY_AUX = 43;
    public static final int C_KEY_RADIO = 39;
	@Deprecated
	public static final int C_KEY_DVBT = 44;
	@Deprecated
	public static final int C_KEY_CMMB = 46;
	public static final int C_KEY_TV = 45;
	public static final int C_KEY_GPS = 47;
	public static final int C_KEY_AUX2 = 48;
	public static final int C_KEY_BEEP = 50;
	public static final int C_KEY_MUTE = 52;
	public static final int C_KEY_OPEN = 53;
	public static final int C_KEY_FORCE_OPEN = 54; //electric flap,set to open position
	public static final int C_KEY_VOL_INC = 55;
	public static final int C_KEY_VOL_DEC = 56;
	public static final int C_KEY_EQ = 57;
	public static final int C_KEY_LOUD = 58;
	public static final int C_KEY_HANG_UP = 59;
	public static final int C_KEY_PICK_UP = 60;
	public static final int C_KEY_TEL = 61;
	public static final int C_KEY_BT_HAND_SET = 62;
	public static final int C_KEY_HAND_SET = 0x3f;
	public static final int C_KEY_PLAY = 64;
	public static final int C_KEY_STOP = 65;
	public static final int C_KEY_PRE = 66;
	public static final int C_KEY_NEXT = 67;
	public static final int C_KEY_FF = 68;
	public static final int C_KEY_REW = 69;
	public static final int C_KEY_MENU = 71;
	public static final int C_KEY_GOTO = 72;
	public static final int C_KEY_RPT = 73;
	public static final int C_KEY_RPT_AB = 74;
	public static final int C_KEY_RDM = 75;
	public static final int C_KEY_INT = 76;
	public static final int C_KEY_AUDIO = 77;
	/**
	 * Private codes are still mapped, because getDeclaredFields returns private fields too and the
	 * class may read its own private fields, so getKeyName(78) yields "C_KEY_PGM".
	 */
	private static final int C_KEY_PGM = 78;
	private static final int C_KEY_PBC = 79;
	public static final int C_KEY_ENTER = 80;
	public static final int C_KEY_OSD = 82;
	public static final int C_KEY_DOWN = 84;
	public static final int C_KEY_LEFT = 85;
	public static final int C_KEY_RIGHT = 86;
	public static final int C_KEY_NP = 0x57;
	public static final int C_KEY_UP = 0x53;
	public static final int C_KEY_SETUP = 88;
	public static final int C_KEY_SUB_T = 89;
	public static final int C_KEY_ANGLE = 90;
	public static final int C_KEY_SLOW = 91;
	public static final int C_KEY_ZOOM = 92;
	private static final int C_KEY_PLUS_10 = 95;
	private static final int C_KEY_SUB_10 = 96;
	public static final int C_KEY_TITLE = 97;
	public static final int C_KEY_BACK = 108;
	public static final int C_KEY_5S = 119;
	public static final int C_KEY_APS = 0x79;
	public static final int C_KEY_AM = 124;
	public static final int C_KEY_FM = 0x7b;
	public static final int C_KEY_BAND = 0x72;
	public static final int C_KEY_RADIO_INTRO = 122;
	public static final int C_KEY_3S = 117;
	public static final int C_KEY_4S = 118;
	public static final int C_KEY_SCAN = 125;
	public static final int C_KEY_RDS_AF = 126;
	public static final int C_KEY_RDS_PTY = 128;
	public static final int C_KEY_TA = 129;
	public static final int C_KEY_ST = 0x70;
	/**
	 * C_KEY_1S through C_KEY_6S take the consecutive values 115 to 120, although they are declared
	 * out of order.
	 */
	public static final int C_KEY_1S = 115;
	public static final int C_KEY_LOC = 0x71;
	public static final int C_KEY_2S = 116;
	public static final int C_KEY_6S = 120;
	public static final int C_KEY_CH_INC = 0x83;
	public static final int C_KEY_CH_DEC = 0x84;

	public static final int C_KEY_RADIO_STEP_INC = 0x85;
	public static final int C_KEY_RADIO_STEP_DEC = 0x86;

	/**
	 * FM1 to FM3 are 135 to 137, and AM1 and AM2 follow at 138 and 139.
	 */
	public static final int C_KEY_FM1 = 0x87;
	public static final int C_KEY_FM2 = 0x88;
	public static final int C_KEY_FM3 = 0x89;

	public static final int C_KEY_AM1 = 0x8a;
	public static final int C_KEY_AM2 = 0x8b;

	public static final int C_KEY_PIP = 0x8c;
	public static final int C_KEY_AUX3 = 0x9f;

	public static final int C_KEY_BAND_INC = 0x8d;
	public static final int C_KEY_BAND_DEC = 0x8e;
	public static final int C_KEY_POWER_ON = 0x8f;
	public static final int C_KEY_POWER_OFF = 0x90;

	//新增键值,定制客户使用
	/** 360度全景按键 */
	public static final int C_KEY_CAR_360 = 0x6a;
	@Deprecated
	public static final int C_KEY_SET_SYSTEM = 0xa4;

	/** 客户自定义功能键 */
	public static final int C_KEY_CUSTOM1 = 0xe0;
	public static final int C_KEY_CUSTOM2 = 0xe1;
	public static final int C_KEY_CUSTOM3 = 0xe2;
	public static final int C_KEY_MAIN_MENU = 0x9b;
	public static final int C_KEY_RECENT_APP = 0x9e;
	public static final int C_KEY_ANDROID_BROWSER = 0xe3;

	/** 调音显示界面 亮度调整 */
	public static final int C_KEY_BRIGHTNESS = 150;

	public static final int C_KEY_AIR = 0x95;
	public static final int C_KEY_TFT_LAMP = 0x9a;
	public static final int C_KEY_ARM_MP4 = 0x94;

	public static final int C_KEY_ARM_BTM = 0x97;

	public static final int C_KEY_ARM_MEDIA = 0xa0;

	/** 打开/静音音量 */
	public static final int C_KEY_ARM_MUTE = 0xa1;

	public static final int C_KEY_ARM_VOICE = 0xaa;

	public static final int C_KEY_CAR_USB = 0xa2;
	public static final int C_KEY_CAR_ONSTART = 0xa3;
	public static final int C_KEY_SYNC = 0xa6;
	private static final int C_KEY_10_ADD = 171;

	/** 方向盘键值 */
	public static final int C_KEY_COMP_PREV_PICK_UP = 0xb0;
	public static final int C_KEY_COMP_NEXT_PICK_UP = 0xb1;
	public static final int C_KEY_RADIO_SEARCH_INC = 0xaf;
	public static final int C_KEY_RADIO_SEARCH_DEC = 0xae;

	/** the flag of apps */
	public static final int C_KEY_APP_SPECIAL = -1;

	/** 旋钮控制的键值 */
	public static final int C_KEY_CODER_0_DEC = 0xe4;
	public static final int C_KEY_CODER_0_INC = 0xe5;
	public static final int C_KEY_CODER_1_DEC = 0xe6;
	public static final int C_KEY_CODER_1_INC = 0xe7;

	/**
	 * addKeyName fills both tables together, so for every distinct code each table is the inverse
	 * of the other; they are written only inside initKeyMap while it holds the class lock.
	 */
	private static SparseArray<String> mKeyValue2NameMap = new SparseArray<String>();
	private static HashMap<String, Integer> mKeyName2ValueMap = new HashMap<String, Integer>();
	/**
	 * Read on every lookup without taking the lock; only initKeyMap sets it, and only after both
	 * tables are filled.
	 */
	private static volatile boolean sKeyMapInit;

	/**
	 * If two constants shared a value, the later put would replace the earlier name in the value
	 * table while both names stayed in the name table; which one comes later depends on reflection
	 * field order, which Java does not specify.
	 */
	private static void addKeyName(int value, String name) {
		mKeyValue2NameMap.put(value, name);
		mKeyName2ValueMap.put(name, value);
	}

	/**
	 * Runs at most once per process. The flag is set after the tables are filled, so another
	 * thread that sees it true without taking the lock reads whole tables.
	 */
	private static synchronized void initKeyMap() {
		// Checked again under the lock because two threads can both see the flag false and wait
		// here; the second one returns without rescanning.
		if (sKeyMapInit) {
			return;
		}
		final Field[] fields = McuKeyDefine.class.getDeclaredFields();
		if (fields == null) {
			return;
		}

		for (Field f : fields) {
			final String name = f.getName();
			// The name filter drops the map and flag fields, and the type check keeps only
			// primitive int fields.
			if (!name.startsWith("C_KEY_")) {
				continue;
			}
			if (f.getType() != int.class) {
				continue;
			}
			try {
				// The receiver is null because the fields are static; a field whose read throws is
				// skipped after its stack trace is printed, and the remaining fields are still
				// added.
				addKeyName(f.getInt(null), name);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		sKeyMapInit = true;
	}

	/**
	 * Returns the constant name for a code, e.g. getKeyName(0x20) gives "C_KEY_POWER"; a code that
	 * no constant holds gives the empty string, not null.
	 */
	public static String getKeyName(int value) {
		if (!sKeyMapInit) {
			initKeyMap();
		}
		return mKeyValue2NameMap.get(value, "");
	}

	/**
	 * Inverse of getKeyName, e.g. "C_KEY_MODE" gives 33; an unknown or null name gives -1, which
	 * is also the value of C_KEY_APP_SPECIAL, so that constant's name and a miss return the same
	 * result.
	 */
	public static int getKeyValue(String name) {
		if (!sKeyMapInit) {
			initKeyMap();
		}
		Integer value = mKeyName2ValueMap.get(name);
		return value != null ? value.intValue() : -1;
	}
}
