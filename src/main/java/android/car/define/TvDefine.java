/*
 * Groups integer codes for TV search states and TV systems, display names for the systems, and the
 * string keys for TV state and request entries.
 */
package android.car.define;

public class TvDefine {
	/** 搜索状态 */
	public static final int TV_SEARCH_IDLE = 0;
	public static final int TV_SEARCH_SEEK = 1;
	public static final int TV_SEARCH_ASM = 2;

	/** TV系统 */
	public static final int TV_SYSTEM_BG_MODE = 0;
	public static final int TV_SYSTEM_I_MODE = 1;
	public static final int TV_SYSTEM_DK_MODE = 2;
	public static final int TV_SYSTEM_SEACAM_BG_MODE = 3;
	public static final int TV_SYSTEM_SEACAM_DK_MODE = 4;
	public static final int TV_SYSTEM_MN_MODE = 5;
	public static final int TV_SYSTEM_PAL_M = 6;
	public static final int CDTMTV_VSTD_M = 7;
	public static final int CDTMTV_VSTD_M_X = 8;
	public static final int CDTMTV_VSTD_N = 9;
	public static final int CDTMTV_VSTD_N_X = 10;
	public static final int CDTMTV_VSTD_BG = 11;
	public static final int CDTMTV_VSTD_BG_X = 12;
	public static final int CDTMTV_VSTD_I = 13;
	public static final int CDTMTV_VSTD_I_X = 14;
	public static final int CDTMTV_VSTD_DK = 15;
	public static final int CDTMTV_VSTD_DK_X = 16;
	/**
	 * Positions 0 to 6 match TV_SYSTEM_BG_MODE through TV_SYSTEM_PAL_M, e.g. TV_SYSTEM_MN_MODE (5)
	 * gives "NTSC"; the array holds 22 names, so an index outside 0 to 21 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final String[] TV_SYSTEM_NAME = {
			"PAL-BG",
			"PAL-I",
			"PAL-DK",
			"SECAM-BG",
			"SECAM-DK",
			"NTSC",
			"PAL-M",
			"PAL-N",
			"M",
			"M-X",
			"N",
			"N-X",
			"BG",
			"BG-X",
			"I",
			"I-X",
			"DK",
			"DK-X",
			"SECAM-L",
			"SECAM-LL",
			"PAL-B",
			"PAL-GH"
	};

	/** 状态 */
	public static final String TV_STATE_PREFIX = "state.tv.";
	/**
	 * Each state key is TV_STATE_PREFIX followed by a field name, so a prefix test on "state.tv."
	 * matches all five.
	 */
	public static final String TV_STATE_CHANNEL = "state.tv.channel";
	public static final String TV_STATE_SEARCH = "state.tv.search";
	public static final String TV_STATE_CURR_FREQ = "state.tv.curr_freq";
	public static final String TV_STATE_SYSTEM = "state.tv.system";
	public static final String TV_STATE_FREQ_RANGE = "state.tv.freq_range";

	/** 请求 */
	public static final String TV_REQUEST_PREFIX = "request.tv.";
	/**
	 * Both request keys start with TV_REQUEST_PREFIX and then another "request." segment, e.g.
	 * "request.tv.request.has_signal".
	 */
	public static final String TV_REQUEST_HAS_SIGNAL = "request.tv.request.has_signal";
	public static final String TV_EXIT_SEARCH = "request.tv.request.exit_search";
}
