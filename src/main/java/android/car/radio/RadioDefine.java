/*
 * Defines the shared vocabulary of a car radio: band and list ids, string keys for requests,
 * callbacks, stored data and live state, seek modes, PTY names, and helpers that format
 * frequencies and build keys. The key builders getBandKey, getListKey and getSelectKey produce the
 * same strings as the precomputed per-band constants, so a key can come from either. FreqInfo and
 * FreqRange write themselves to and read themselves from an android Bundle and expose a CREATOR
 * that rebuilds them from one. SavedItem and SavedList flatten a preset list into index-suffixed
 * Bundle keys, BandData groups one band's range, main frequency and two lists, and RadioDataV2
 * holds one BandData per band id together with switches and a packed seek state.
 */
package android.car.radio;

import android.car.base.BundleParcelable;
import android.car.utils.NumberUtils;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Only static members and nested types; nothing here keeps state outside the instances of the
 * nested classes.
 */
public class RadioDefine {
    /**
     * Band ids double as array indexes into RadioDataV2.bandData and as key suffixes, so they must
     * stay 0 to USED_BAND_COUNT - 1 with no gaps.
     */
    public static final int BAND_OF_FM = 0;
    public static final int BAND_OF_OIRT = 1;
    public static final int BAND_OF_AM = 2;
    public static final int USED_BAND_COUNT = 3;

    /**
     * LIST_TYPE_FIND and LIST_TYPE_COLLECT index BandData.list, which has LIST_TYPE_COUNT slots;
     * LIST_TYPE_NONE (-1) falls outside those bounds, so BandData.getList returns null for it.
     */
    public static final int LIST_TYPE_NONE = -1;
    public static final int LIST_TYPE_FIND = 0;
    public static final int LIST_TYPE_COLLECT = 1;
    public static final int LIST_TYPE_COUNT = 2;

    /**
     * Used as SavedList.selected when nothing is chosen; SavedList.get(-1) returns null, so
     * getSelectItem yields null in that state.
     */
    public static final int SELECTED_NONE = -1;

    /**
     * Every request, callback, data and state literal below starts with its matching prefix, but
     * the literals repeat the text instead of concatenating these constants, so editing a prefix
     * does not change them.
     */
    public static final String RADIO_REQ_PREFIX = "request.radio.";
    public static final String RADIO_CBK_PREFIX = "callback.radio.";
    public static final String RADIO_DATA_PREFIX = "data.radio.";
    public static final String RADIO_STATE_PREFIX = "state.radio.";

    public static final String RADIO_CBK_ITEM_CHANGED = "callback.radio.item_changed";
    public static final String RADIO_CBK_BAND_CHANGE = "callback.radio.band_change";
    public static final String RADIO_CBK_SEARCH_SAVE_ITEM = "callback.radio.search_save_item";
    public static final String RADIO_REQ_START_SEARCH = "request.radio.start_search";
    public static final String RADIO_REQ_STOP_SEARCH = "request.radio.stop_search";
    public static final String RADIO_REQ_START_SCAN = "request.radio.start_scan";
    public static final String RADIO_REQ_STOP_SCAN = "request.radio.stop_scan";
    public static final String RADIO_REQ_BROWSE_BEGIN = "request.radio.browse_begin";
    public static final String RADIO_REQ_BROWSE_STOP = "request.radio.browse_stop";

    public static final String RADIO_REQ_SET_RADIO_LOGIC = "request.radio.set_radio_logic"; // arg: boolean

    // data
    public static final String RADIO_DATA_MAIN_FREQ_PREFIX = "data.radio.main_freq_"; // int
    /**
     * Built as prefix plus band id, e.g. BAND_OF_AM gives "data.radio.main_freq_2", the same
     * string getBandKey(RADIO_DATA_MAIN_FREQ_PREFIX, 2) and BandData.MAIN_FREQ_KEY produce.
     */
    public static final String RADIO_DATA_MAIN_FREQ_FM = "data.radio.main_freq_" + BAND_OF_FM; // int
    public static final String RADIO_DATA_MAIN_FREQ_OIRT = "data.radio.main_freq_" + BAND_OF_OIRT; // int
    public static final String RADIO_DATA_MAIN_FREQ_AM = "data.radio.main_freq_" + BAND_OF_AM; // int
    public static final String RADIO_DATA_COMPOSITE_MAIN_FREQ = "data.radio.composite_main_freq";
    public static final String RADIO_DATA_LIST_PREFIX = "data.radio.list_"; // list<int>
    /**
     * Pattern is prefix + band + "_" + listType, e.g. FM with LIST_TYPE_FIND gives
     * "data.radio.list_0_0"; getListKey builds the same strings.
     */
    public static final String RADIO_DATA_LIST_FM_FIND = "data.radio.list_" + BAND_OF_FM + "_" + LIST_TYPE_FIND; // list<int>
    public static final String RADIO_DATA_LIST_FM_COLLECT = "data.radio.list_" + BAND_OF_FM + "_" + LIST_TYPE_COLLECT; // list<int>
    public static final String RADIO_DATA_LIST_OIRT_FIND = "data.radio.list_" + BAND_OF_OIRT + "_" + LIST_TYPE_FIND; // list<int>
    public static final String RADIO_DATA_LIST_OIRT_COLLECT = "data.radio.list_" + BAND_OF_OIRT + "_" + LIST_TYPE_COLLECT; // list<int>
    public static final String RADIO_DATA_LIST_AM_FIND = "data.radio.list_" + BAND_OF_AM + "_" + LIST_TYPE_FIND; // list<int>
    public static final String RADIO_DATA_LIST_AM_COLLECT = "data.radio.list_" + BAND_OF_AM + "_" + LIST_TYPE_COLLECT; // list<int>
    /**
     * Selection keys such as "data.radio.list_select_0_1" also begin with RADIO_DATA_LIST_PREFIX,
     * so a startsWith test on that list prefix alone matches both lists and selections.
     */
    public static final String RADIO_DATA_LIST_SELECTED_PREFIX = "data.radio.list_select_"; // int
    public static final String RADIO_DATA_LIST_SELECTED_FM_FIND = "data.radio.list_select_" + BAND_OF_FM + "_" + LIST_TYPE_FIND; // int
    public static final String RADIO_DATA_LIST_SELECTED_FM_COLLECT = "data.radio.list_select_" + BAND_OF_FM + "_" + LIST_TYPE_COLLECT; // int
    public static final String RADIO_DATA_LIST_SELECTED_OIRT_FIND = "data.radio.list_select_" + BAND_OF_OIRT + "_" + LIST_TYPE_FIND; // int
    public static final String RADIO_DATA_LIST_SELECTED_OIRT_COLLECT = "data.radio.list_select_" + BAND_OF_OIRT + "_" + LIST_TYPE_COLLECT; // int
    public static final String RADIO_DATA_LIST_SELECTED_AM_FIND = "data.radio.list_select_" + BAND_OF_AM + "_" + LIST_TYPE_FIND; // int
    public static final String RADIO_DATA_LIST_SELECTED_AM_COLLECT = "data.radio.list_select_" + BAND_OF_AM + "_" + LIST_TYPE_COLLECT; // int
    /**
     * Each of these equals BandData.RANGE_INFO_KEY for the same band, e.g.
     * "data.radio.range_info_1" for OIRT.
     */
    public static final String RADIO_DATA_RANGE_INFO_PREFIX = "data.radio.range_info_"; // band: int
    public static final String RADIO_DATA_RANGE_INFO_FM = "data.radio.range_info_" + BAND_OF_FM; // band: int
    public static final String RADIO_DATA_RANGE_INFO_OIRT = "data.radio.range_info_" + BAND_OF_OIRT; // band: int
    public static final String RADIO_DATA_RANGE_INFO_AM = "data.radio.range_info_" + BAND_OF_AM; // band: int
    public static final String RADIO_DATA_CURR_LIST_TYPE = "data.radio.curr_list_type"; // int
    public static final String RADIO_DATA_CURR_BAND = "data.radio.curr_band"; // int

    public static final String RADIO_DATA_PTY_SEL_INDEX = "data.radio.pty_sel_index"; // int
    public static final String RADIO_DATA_RDS_PS_TEXT = "data.radio.rds_ps_text"; // String
    // switch
    public static final String RADIO_DATA_ST_ON = "data.radio.st_on"; // bool
    public static final String RADIO_DATA_LOC_ON = "data.radio.loc_on"; // bool
    public static final String RADIO_DATA_AF_ON = "data.radio.af_on"; // bool
    public static final String RADIO_DATA_TA_ON = "data.radio.ta_on"; // bool
    public static final String RADIO_DATA_PTY_ON = "data.radio.pty_on"; // bool
    // state
    public static final String RADIO_STATE_CURR_FREQ_RANGE = "state.radio.curr_freq_range"; // FreqRangeInfo
    public static final String RADIO_STATE_CURR_SELECT_POS = "state.radio.curr_select_pos"; // int
    public static final String RADIO_STATE_SEEK_STATE = "state.radio.seek_state"; // int][int
    public static final String RADIO_STATE_CURR_SUB_FREQ_LIST = "state.radio.curr_sub_freq_list";
    public static final String RADIO_STATE_AF_SIGNAL = "state.radio.af_signal"; // bool
    public static final String RADIO_STATE_TA_SIGNAL = "state.radio.ta_signal"; // bool
    public static final String RADIO_STATE_PTY_SIGNAL = "state.radio.pty_signal"; // bool
    public static final String RADIO_STATE_TP_SIGNAL = "state.radio.tp_signal"; // bool
    public static final String RADIO_STATE_ST_SIGNAL = "state.radio.st_signal"; // bool
    public static final String RADIO_STATE_PTY_RECV_INDEX = "state.radio.pty_recv_index"; // int
    public static final String RADIO_STATE_RDS_PS_INFO = "state.radio.rds_ps_info";
    public static final String RADIO_STATE_RDS_TEXT = "state.radio.rds_text"; // string

    // cmd
    public static final String RADIO_REQ_PS_CMD = "request.radio.ps_cmd";

    // switch: st
    public static final String RADIO_REQ_SWITCH_ST = "request.radio.switch_st";
    public static final String RADIO_REQ_ST_ON = "request.radio.st_on"; // arg: boolean
    // switch: loc
    public static final String RADIO_REQ_SWITCH_LOC = "request.radio.switch_loc";
    public static final String RADIO_REQ_LOC_ON = "request.radio.loc_on"; // arg: boolean

    public static final String RADIO_REQ_SWITCH_BAND = "request.radio.switch_band";

    public static final String RADIO_REQ_SWITCH_BAND_FM = "request.radio.switch_band_fm";
    public static final String RADIO_REQ_SWITCH_BAND_AM = "request.radio.switch_band_am";

    public static final String RADIO_REQ_SET_MAIN_FREQ = "request.radio.set_main_freq"; // arg: int: freq
    public static final String RADIO_REQ_SWITCH_TO_BAND = "request.radio.switch_to_band"; // arg: int: band
    public static final String RADIO_REQ_SELECT_POS = "request.radio.select_pos"; // arg: int: pos
    public static final String RADIO_REQ_SAVE_POS = "request.radio.save_pos"; // arg: int: pos
    public static final String RADIO_REQ_SEEK_PREV = "request.radio.seek_prev";
    public static final String RADIO_REQ_SEEK_NEXT = "request.radio.seek_next";
    public static final String RADIO_REQ_SEEK_STOP = "request.radio.seek_stop";
    public static final String RADIO_REQ_BAND_DEC = "request.radio.band_dec";
    public static final String RADIO_REQ_BAND_INC = "request.radio.band_inc";
    public static final String RADIO_REQ_STEP_PREV = "request.radio.step_prev";
    public static final String RADIO_REQ_STEP_NEXT = "request.radio.step_next";
    public static final String RADIO_REQ_CHANNEL_PREV = "request.radio.channel_prev";
    public static final String RADIO_REQ_CHANNEL_NEXT = "request.radio.channel_next";
    // change band list
    public static final String RADIO_REQ_SET_CURR_LIST_TYPE = "request.radio.set_curr_list_type"; // arg: int: list_type
    public static final String RADIO_REQ_SET_LIST = "request.radio.set_list"; // arg: list<int>, set current band list to arg
    public static final String RADIO_REQ_SET_LIST_ITEM = "request.radio.set_list_item"; // arg: int: freq, item index: bundle arg: curr list
    public static final String RADIO_REQ_SET_LIST_SELECTED = "request.radio.set_list_selected";
    // af
    public static final String RADIO_REQ_SWITCH_AF = "request.radio.switch_af"; // arg: none
    public static final String RADIO_REQ_AF_ON = "request.radio.af_on"; // arg: boolean

    public static final String RADIO_REQ_SWITCH_TA = "request.radio.switch_ta"; // arg: none
    public static final String RADIO_REQ_TA_ON = "request.radio.ta_on"; // arg: boolean

    public static final String RADIO_REQ_SWITCH_PTY = "request.radio.switch_pty"; // arg: none
    public static final String RADIO_REQ_PTY_ON = "request.radio.pty_on"; // arg: boolean
    public static final String RADIO_REQ_PTY_SEL_INDEX = "request.radio.pty_sel_index"; // arg: int

    /**
     * Seek operations are a separate numbering from the SEEK_* modes below; the value 1 means NEXT
     * here but AUTO there.
     */
    public static final int SEEK_OP_STOP = 0;
    public static final int SEEK_OP_NEXT = 1;
    public static final int SEEK_OP_PREV = 2;

    // low short of the seek state
    public static final int SEEK_IDLE = 0;
    /**
     * These modes are compared with the low short of a seek state by RadioDataV2.isInSeek,
     * isInSearch, isInScan and isInPsSeek.
     */
    public static final int SEEK_AUTO = 1;
    public static final int SEEK_AF = 2;
    public static final int SEEK_TA = 3;
    public static final int SEEK_PTY = 4;
    public static final int SEEK_PI = 5;
    public static final int SEEK_AMS = 6;
    public static final int SEEK_PS = 7;
    public static final int SEEK_PS_STOP_5S = 8;
    public static final int SEEK_SCAN = 9;
    public static final int SEEK_SCAN_STOP_5S = 10;

    /**
     * Indexed by the SEEK_* mode value, so its eleven entries line up with 0 to 10; mode 0 maps to
     * an empty label, and the two PS modes and the two SCAN modes each share one label.
     */
    public static final String[] SEEK_STATE_TEXT_ARRAY = new String[]{
            "", //0
            "AUTO",//1
            "AF SEEK",
            "TA SEEK",
            "PTY SEEK",
            "PI SEEK",

            "AMS",//6
            "PS",//7
            "PS",//8
            "SCAN",//9
            "SCAN",//10
    };


    /**
     * True only for 0, 1 and 2, the same range that RadioDataV2.getBandData accepts.
     */
    public static boolean checkBandValid(int band) {
        switch (band) {
            case BAND_OF_FM:
            case BAND_OF_OIRT:
            case BAND_OF_AM:
                return true;
            default:
                return false;
        }
    }

    /**
     * Thirty-two names indexed by PTY code 0 to 31, with index 0 meaning no PTY, matching
     * PTY_INDEX_OFF.
     */
    public static final String[] PTY_NAME_LIST = new String[]{
            "NO PTY",
            "NEWS",//1
            "AFFAIRS",//2
            "INFO",//3
            "SPORT",//4
            "EDUCATION",//5
            "DRAMA",//6
            "CULTURE",//7
            "SCIENCE",//8
            "VARIED",//9
            "POP M",//10
            "ROCK M",//11
            "EASY M",//12
            "LIGHT M",//13
            "CLASSICS",//14
            "OTHER M",//15
            "WEATHER",//16
            "FINANCE",//17
            "CHILDREN",//18
            "SOCIAL",//19
            "RELIGION",//20
            "PHONE IN",//21
            "TRAVEL",//22
            "LEISURE",//23
            "JAZZ",//24
            "COUNTRY",//25
            "NATION M",//26
            "OLDIES",//27
            "FOLK M",//28
            "DOCUMENT",//29
            "TEST",//30
            "ALARM",//31
    };
    public static final int PTY_INDEX_OFF = 0;

    /**
     * Frequencies are plain ints: FM and OIRT in hundredths of the MHz unit (8750 shows as 87.50)
     * and AM in KHz; any unknown band falls back to the FM default.
     */
    public static int getBandDefFreq(int band) {
        switch (band) {
            case BAND_OF_FM:
            case BAND_OF_OIRT:
                return 8750;
            case BAND_OF_AM:
                return 522;
            default:
                return 8750;
        }
    }

    /**
     * OIRT counts as FM, so it gets the two-decimal format, the MHz unit and the 8750 default.
     */
    public static boolean isFmBand(int band) {
        return (band == BAND_OF_FM || band == BAND_OF_OIRT);
    }

    public static boolean isAmBand(int band) {
        return (band == BAND_OF_AM);
    }

    /**
     * Unknown bands give an empty string rather than null.
     */
    public static String getBandName(int band) {
        switch (band) {
            case BAND_OF_FM:
                return "FM";
            case BAND_OF_OIRT:
                return "OIRT";
            case BAND_OF_AM:
                return "AM";
        }

        return "";
    }

    /**
     * Turns a zero-based index into a one-based label: (BAND_OF_FM, 0) gives "FM1"; an unknown
     * band gives just the number, e.g. "1".
     */
    public static String getBandName(int band, int index) {
        return getBandName(band) + (index + 1);
    }

    /**
     * FM splits hundredths into whole and fractional parts, so 8750 becomes "87.50" and 10805
     * becomes "108.05"; AM prints the raw number, so 522 stays "522". Locale.ROOT keeps the
     * decimal point and digits the same whatever the device locale is.
     */
    public static String formatFreq(boolean fm, int freq) {
        if (fm) {
            return String.format(Locale.ROOT, "%d.%02d", freq / 100, freq % 100);
        } else {
            return Integer.toString(freq);
        }
    }

    public static String formatFreq(int band, int freq) {
        return formatFreq(isFmBand(band), freq);
    }

    /**
     * Plain concatenation with no separator, e.g. ("data.radio.range_info_", 2) gives
     * "data.radio.range_info_2".
     */
    public static String getBandKey(String keyPrefix, int band) {
        return keyPrefix + band;
    }

    /**
     * Produces the same strings as the RADIO_DATA_LIST_* constants; no range check, so any band or
     * list type yields a key.
     */
    public static final String getListKey(int band, int listType) {
        return RADIO_DATA_LIST_PREFIX + band + "_" + listType;
    }

    /**
     * Same shape as getListKey but on the selection prefix, e.g. (2, 1) gives
     * "data.radio.list_select_2_1".
     */
    public static final String getSelectKey(int band, int listType) {
        return RADIO_DATA_LIST_SELECTED_PREFIX + band + "_" + listType;
    }


    /**
     * One tuned frequency with its band and a per-band slot index; it crosses process boundaries
     * through toBundle/fromBundle or packs into a single int through toInt/fromInt.
     */
    public static class FreqInfo implements BundleParcelable {
        private static final String KEY_BAND = "band";
        private static final String KEY_BAND_INDEX = "band_index";
        private static final String KEY_FREQ = "freq";
        public int bandType;
        public int bandIndex;
        public int freq;

        public FreqInfo() {
        }

        public FreqInfo(int bandType, int bandIndex, int freq) {
            this.bandType = bandType;
            this.bandIndex = bandIndex;
            this.freq = freq;
        }

        public boolean isFm() {
            return isFmBand(bandType);
        }

        public String formatFreqText() {
            return formatFreq(bandType, freq);
        }

        public String getBandNameNoIndex() {
            return getBandName(bandType);
        }

        public String getBandNameWithIndex() {
            return getBandName(bandType, bandIndex);
        }

        /**
         * Follows isFmBand, so OIRT also reports "MHz".
         */
        public String getUnitText() {
            if (isFm()) {
                return "MHz";
            } else {
                return "KHz";
            }
        }

        @Override
        public String toString() {
            return "FreqInfo{" +
                    "bandType=" + bandType +
                    ", bandIndex=" + bandIndex +
                    ", freq=" + freq +
                    '}';
        }

        /**
         * Writes three ints under fixed keys; ret must be non-null, and keys already in ret with
         * the same names, such as ARG_BAND or ARG_FREQ, are overwritten.
         */
        @Override
        public void toBundle(Bundle ret) {
            ret.putInt(KEY_BAND, bandType);
            ret.putInt(KEY_BAND_INDEX, bandIndex);
            ret.putInt(KEY_FREQ, freq);
        }

        /**
         * Bundle.getInt returns 0 for a missing key, so an empty bundle gives band FM, index 0 and
         * frequency 0 rather than failing.
         */
        @Override
        public void fromBundle(Bundle ret) {
            bandType = ret.getInt(KEY_BAND);
            bandIndex = ret.getInt(KEY_BAND_INDEX);
            freq = ret.getInt(KEY_FREQ);
        }

        /**
         * Passes bandType and bandIndex as the two high bytes and bytes 1 and 0 of freq as the two
         * low bytes to NumberUtils.makeIntByByte, so only values that fit those byte slots
         * survive; 10800 fits in two bytes.
         */
        public int toInt() {
            return NumberUtils.makeIntByByte(bandType, bandIndex, NumberUtils.getByteValue(freq, 1),
                    NumberUtils.getByteValue(freq, 0));
        }

        /**
         * Reverses toInt: bytes 3 and 2 become band and index and the low short becomes freq, so
         * toInt followed by fromInt restores any fields that fit their slots.
         */
        public void fromInt(int value) {
            bandType = NumberUtils.getByteValue(value, 3);
            bandIndex = NumberUtils.getByteValue(value, 2);
            freq = NumberUtils.getLowShort(value);
        }

        /**
         * Builds an empty instance and fills it from the bundle; newArray returns an array whose
         * entries are all null.
         */
        public static final Creator<FreqInfo> CREATOR = new Creator<FreqInfo>() {
            @Override
            public FreqInfo createFromBundle(Bundle bundle) {
                FreqInfo ret = new FreqInfo();
                ret.fromBundle(bundle);
                return ret;
            }

            @Override
            public FreqInfo[] newArray(int size) {
                return new FreqInfo[size];
            }
        };
    }

    /**
     * The tunable span of one band with its step; getStepCount and getFreqForStepIndex turn it
     * into a grid of step positions from freqMin toward freqMax.
     */
    public static class FreqRange implements BundleParcelable {
        private static final String KYE_BAND = "band";
        private static final String KYE_STEP = "step";
        private static final String KYE_FREQ_MIN = "freqMin";
        private static final String KYE_FREQ_MAX = "freqMax";
        public int band;
        public int step;
        public int freqMin;
        public int freqMax;

        public FreqRange() {
        }

        public FreqRange(int band, int step, int freqMin, int freqMax) {
            this.band = band;
            this.step = step;
            this.freqMin = freqMin;
            this.freqMax = freqMax;
        }

        public void set(int band, int step, int freqMin, int freqMax) {
            this.band = band;
            this.step = step;
            this.freqMin = freqMin;
            this.freqMax = freqMax;
        }

        /**
         * A null bundle is ignored here, unlike FreqInfo.toBundle.
         */
        @Override
        public void toBundle(Bundle ret) {
            if (ret != null) {
                ret.putInt(KYE_BAND, band);
                ret.putInt(KYE_STEP, step);
                ret.putInt(KYE_FREQ_MIN, freqMin);
                ret.putInt(KYE_FREQ_MAX, freqMax);
            }
        }

        /**
         * A null bundle leaves the fields unchanged, so CREATOR.createFromBundle(null) gives an
         * all-zero range that isValid reports as invalid.
         */
        @Override
        public void fromBundle(Bundle ret) {
            if (ret != null) {
                band = ret.getInt(KYE_BAND);
                step = ret.getInt(KYE_STEP);
                freqMin = ret.getInt(KYE_FREQ_MIN);
                freqMax = ret.getInt(KYE_FREQ_MAX);
            }
        }

        /**
         * Copies field values into this existing object, so holders that keep a final FreqRange,
         * such as BandData.rangeInfo, can be refreshed without replacing it; r must be non-null.
         */
        public void copyFrom(FreqRange r) {
            band = r.band;
            step = r.step;
            freqMin = r.freqMin;
            freqMax = r.freqMax;
        }

        @Override
        public String toString() {
            return "FreqRangeInfo{" +
                    "band=" + band +
                    ", step=" + step +
                    ", freqMin=" + freqMin +
                    ", freqMax=" + freqMax +
                    '}';
        }

        /**
         * A zero step marks a range that was never filled, and getStepCount needs a nonzero step
         * to divide by.
         */
        public boolean isValid() {
            return (step != 0);
        }

        /**
         * E.g. 8750 to 10800 gives 2050.
         */
        public int getRange() {
            return freqMax - freqMin;
        }

        /**
         * Integer division drops any remainder: 8750 to 10800 with step 5 gives 410, with step 20
         * gives 102; a zero step gives 0 instead of dividing by zero.
         */
        public int getStepCount() {
            return (step != 0) ? ((freqMax - freqMin) / step) : 0;
        }

        /**
         * Clamps the index: below 0 returns freqMin and above the step count returns freqMax. With
         * 8750 to 10800 and step 5, index 3 gives 8765 and 500 gives 10800. When the span is not a
         * multiple of step, the last in-range index stops short, e.g. step 20 and index 102 give
         * 10790.
         */
        public int getFreqForStepIndex(int index) {
            // This local holds the step count and shadows the step field, which is why the last
            // line uses this.step.
            int step = getStepCount();
            if (index < 0) {
                return freqMin;
            }
            if (index > step) {
                return freqMax;
            }
            return freqMin + index * this.step;
        }

        /**
         * createFromBundle accepts a null bundle because fromBundle skips it.
         */
        public static final Creator<FreqRange> CREATOR = new Creator<FreqRange>() {
            @Override
            public FreqRange createFromBundle(Bundle bundle) {
                FreqRange ret = new FreqRange();
                ret.fromBundle(bundle);
                return ret;
            }

            @Override
            public FreqRange[] newArray(int size) {
                return new FreqRange[size];
            }
        };
    }

    public enum RadioOpDirection {
        Dec, Inc
    }

    /**
     * Argument keys for request bundles; "band" and "freq" are the same strings FreqInfo and
     * FreqRange use, so one Bundle cannot carry both an argument and such an object under those
     * keys without one overwriting the other.
     */
    public static final String ARG_ON = "on";
    public static final String ARG_BAND = "band";
    public static final String ARG_FREQ = "freq";
    public static final String ARG_POS = "pos";
    public static final String ARG_LIST_TYPE = "list_type";

    /**
     * A flat snapshot of one band's state: a single main frequency, range and selection, with no
     * per-band lists.
     */
    public static final class RadioDataV1 {
        public final FreqInfo mainFreq = new FreqInfo();
        public int selectPos; // none: -1, other: pos
        public int seekState;
        public final FreqRange range = new FreqRange();

        public boolean stOn;
        public boolean stSignal;
        public boolean locOn;
        /**
         * Fixed at six slots, and each one is filled by the constructor, so entries are never null
         * and are changed in place.
         */
        public final FreqInfo[] subFreqList = new FreqInfo[6];
        public int ptySelIndex;
        public int ptyRecvIndex;
        public String psText;
        public boolean afOn;
        public boolean taOn;
        public boolean ptyOn;
        public boolean afSignal;
        public boolean taSignal;
        public boolean ptySignal;
        public boolean tpSignal;

        public RadioDataV1() {
            for (int i = 0; i < subFreqList.length; i++) {
                subFreqList[i] = new FreqInfo();
            }
        }

        @Override
        public String toString() {
            return "RadioDataV1{" +
                    "mainFreq=" + mainFreq +
                    ", selectPos=" + selectPos +
                    ", seekState=" + seekState +
                    ", range=" + range +
                    ", stOn=" + stOn +
                    ", stSignal=" + stSignal +
                    ", locOn=" + locOn +
                    ", subFreqList=" + Arrays.toString(subFreqList) +
                    ", ptySelIndex=" + ptySelIndex +
                    ", ptyRecvIndex=" + ptyRecvIndex +
                    ", psText='" + psText + '\'' +
                    ", afOn=" + afOn +
                    ", taOn=" + taOn +
                    ", ptyOn=" + ptyOn +
                    ", afSignal=" + afSignal +
                    ", taSignal=" + taSignal +
                    ", ptySignal=" + ptySignal +
                    ", tpSignal=" + tpSignal +
                    '}';
        }
    }

    /**
     * An ordered preset list plus a selected index; the list is private, so changes go through
     * add, remove and clear.
     */
    public static class SavedList {
        private final ArrayList<SavedItem> list = new ArrayList<>();
        /**
         * Only clear resets this; add and remove leave it alone, so after a removal it may point
         * at a different item or past the end, where get returns null.
         */
        public int selected = SELECTED_NONE;

        public void clear() {
            selected = SELECTED_NONE;
            list.clear();
        }

        public void add(SavedItem item) {
            list.add(item);
        }

        /**
         * Delegates to ArrayList.remove(int), which throws for an index outside 0 to size - 1,
         * unlike get, which returns null.
         */
        public void remove(int index) {
            list.remove(index);
        }

        /**
         * SavedItem does not override equals, so this removes the first entry that is the same
         * object, not one with equal fields.
         */
        public void remove(SavedItem item) {
            list.remove(item);
        }

        /**
         * Writes "count" and then keys suffixed with each index, e.g. two items give freq0, name0,
         * style0, freq1, name1, style1. selected is not saved, and a second list written to the
         * same Bundle would overwrite these keys.
         */
        public void saveToBundle(Bundle bundle) {
            bundle.putInt("count", list.size());
            for (int i = 0; i < list.size(); ++i) {
                list.get(i).saveToBundle(bundle, i);
            }
        }

        /**
         * A missing "count" reads as 0 and leaves an empty list; selected is not touched, so a
         * prior value may no longer match the reloaded items.
         */
        public void loadFromBundle(Bundle bundle) {
            int count = bundle.getInt("count");
            list.clear();
            for (int i = 0; i < count; ++i) {
                SavedItem item = new SavedItem();
                item.loadFromBundle(bundle, i);
                list.add(item);
            }
        }

        public int size() {
            return list.size();
        }

        /**
         * Out-of-range indexes, including SELECTED_NONE, give null instead of throwing.
         */
        public SavedItem get(int index) {
            if (index >= 0 && index < list.size()) {
                return list.get(index);
            }
            return null;
        }

        public SavedItem getSelectItem() {
            return get(selected);
        }

        @Override
        public String toString() {
            return "SavedList{" +
                    "list=" + list +
                    ", selected=" + selected +
                    '}';
        }

        /**
         * Copies the list of references, not the items, so changing a SavedItem through the clone
         * also changes it in the original.
         */
        @Override
        public SavedList clone() {
            SavedList ret = new SavedList();
            ret.list.clear();
            ret.list.addAll(this.list);
            ret.selected = selected;
            return ret;
        }
    }

    /**
     * One preset entry; the index passed to saveToBundle and loadFromBundle is appended to each
     * key, so many items can share one Bundle.
     */
    public static class SavedItem {
        static final String KEY_FREQ = "freq";
        static final String KEY_NAME = "name";
        static final String KEY_STYLE = "style";

        public SavedItem() {
        }

        public SavedItem(int freq) {
            this.freq = freq;
        }

        public SavedItem(int freq, int style) {
            this.freq = freq;
            this.style = style;
        }

        public int freq;
        public String name;
        public int style;

        /**
         * name may be null; Bundle.putString stores null and getString later returns null.
         */
        public void saveToBundle(Bundle bundle, int index) {
            bundle.putInt(KEY_FREQ + index, freq);
            bundle.putString(KEY_NAME + index, name);
            bundle.putInt(KEY_STYLE + index, style);
        }

        /**
         * Missing keys read as 0 or null, so an absent index loads an item that isValid rejects.
         */
        public void loadFromBundle(Bundle bundle, int index) {
            freq = bundle.getInt(KEY_FREQ + index);
            name = bundle.getString(KEY_NAME + index);
            style = bundle.getInt(KEY_STYLE + index);
        }

        /**
         * Zero is the default from the no-arg constructor and from a missing bundle key, so it
         * marks an empty slot.
         */
        public boolean isValid() {
            return freq != 0;
        }

        @Override
        public String toString() {
            return "SavedItem{" +
                    "freq=" + freq +
                    ", name='" + name + '\'' +
                    ", style=" + style +
                    '}';
        }
    }

    /**
     * All data for one band: its range, current main frequency and one SavedList per list type,
     * with the Bundle keys for its range and frequency precomputed.
     */
    public static class BandData {
        public final int band;
        public final FreqRange rangeInfo = new FreqRange();
        public int mainFreq;
        /**
         * Indexed by LIST_TYPE_FIND and LIST_TYPE_COLLECT; each slot is filled in the constructor,
         * so getList never returns null for those two types.
         */
        public final SavedList[] list = new SavedList[LIST_TYPE_COUNT];

        /**
         * Fixed at construction from the band id, e.g. band 0 gives "data.radio.range_info_0" and
         * "data.radio.main_freq_0".
         */
        public final String RANGE_INFO_KEY;
        public final String MAIN_FREQ_KEY;

        public BandData(int band) {
            this.band = band;
            // The range is left all zero, so rangeInfo.isValid is false until it is set or copied.
            mainFreq = getBandDefFreq(band);

            RANGE_INFO_KEY = RadioDefine.getBandKey(RadioDefine.RADIO_DATA_RANGE_INFO_PREFIX, band);
            MAIN_FREQ_KEY = RadioDefine.getBandKey(RadioDefine.RADIO_DATA_MAIN_FREQ_PREFIX, band);
            for (int i = 0; i < list.length; ++i) {
                list[i] = new SavedList();
            }
        }

        @Override
        public String toString() {
            return "BandData{" +
                    "band=" + band +
                    ", rangeInfo=" + rangeInfo +
                    ", mainFreq=" + mainFreq +
                    ", list=" + Arrays.toString(list) +
                    '}';
        }

        /**
         * Returns null for LIST_TYPE_NONE or any other out-of-range type.
         */
        public SavedList getList(int listType) {
            return (listType >= 0 && listType < list.length ? list[listType] : null);
        }

        /**
         * Null when either the list type or the index is out of range.
         */
        public SavedItem getListItem(int listType, int index) {
            SavedList savedList = getList(listType);
            return savedList != null ? savedList.get(index) : null;
        }
    }

    /**
     * Whole radio state: one BandData per band, the current band and list type, switches and
     * signal flags, and a packed seek state whose low short is a SEEK_* mode.
     */
    public static class RadioDataV2 {
        /**
         * Defaults to 0, i.e. BAND_OF_FM; currListType likewise defaults to 0, i.e.
         * LIST_TYPE_FIND.
         */
        public int currBand;
        public int currListType;
        /**
         * Position equals band id, because the constructor passes i to each BandData.
         */
        public final BandData[] bandData = new BandData[USED_BAND_COUNT];


        public boolean stOn;
        public boolean stSignal;
        public boolean locOn;
        public boolean afOn;
        public boolean taOn;
        public boolean ptyOn;
        public boolean afSignal;
        public boolean taSignal;
        public boolean ptySignal;
        public boolean tpSignal;

        public int seekState;
        public int ptySelIndex;
        public int ptyRecvIndex;

        public String psText;
        public boolean rdsEnable;
        public int radioArea;

        public RadioDataV2() {
            for (int i = 0; i < bandData.length; i++) {
                bandData[i] = new BandData(i);
            }
        }

        /**
         * Any band outside 0 to USED_BAND_COUNT - 1 gives null, so getCurrBandData, getList and
         * getListItem pass null through for a bad currBand.
         */
        public BandData getBandData(int band) {
            return band >= 0 && band < bandData.length ? bandData[band] : null;
        }

        public BandData getCurrBandData() {
            return getBandData(currBand);
        }

        public SavedList getList(int band, int listType) {
            BandData data = getBandData(band);
            return data != null ? data.getList(listType) : null;
        }

        public SavedItem getListItem(int band, int listType, int index) {
            BandData data = getBandData(band);
            return data != null ? data.getListItem(listType, index) : null;
        }

        public boolean isCurrFmBand() {
            return RadioDefine.isFmBand(currBand);
        }

        /**
         * Looks only at NumberUtils.getHighShort of seekState, independent of the mode in the low
         * short.
         */
        public boolean isSeekBreak() {
            return NumberUtils.getHighShort(seekState) != 0;
        }

        /**
         * The AMS mode counts as a search, matching the start/stop search requests.
         */
        public boolean isInSearch() {
            return NumberUtils.getLowShort(seekState) == RadioDefine.SEEK_AMS;
        }

        /**
         * Matches only SEEK_SCAN, so SEEK_SCAN_STOP_5S reports false here although it shares the
         * SCAN label, whereas isInPsSeek accepts both PS values.
         */
        public boolean isInScan() {
            return NumberUtils.getLowShort(seekState) == RadioDefine.SEEK_SCAN;
        }

        public boolean isInPsSeek() {
            return (NumberUtils.getLowShort(seekState) == RadioDefine.SEEK_PS)
                    || (NumberUtils.getLowShort(seekState) == RadioDefine.SEEK_PS_STOP_5S)
                    ;
        }

        /**
         * True for every nonzero mode, including AMS, scan and PS, so it also holds whenever
         * isInSearch, isInScan or isInPsSeek does.
         */
        public boolean isInSeek() {
            return NumberUtils.getLowShort(seekState) != 0;
        }

        @Override
        public String toString() {
            return "RadioDataV2{" +
                    "currBand=" + currBand +
                    ", currListType=" + currListType +
                    ", bandData=" + Arrays.toString(bandData) +
                    ", stOn=" + stOn +
                    ", stSignal=" + stSignal +
                    ", locOn=" + locOn +
                    ", afOn=" + afOn +
                    ", taOn=" + taOn +
                    ", ptyOn=" + ptyOn +
                    ", afSignal=" + afSignal +
                    ", taSignal=" + taSignal +
                    ", ptySignal=" + ptySignal +
                    ", tpSignal=" + tpSignal +
                    ", seekState=" + seekState +
                    ", ptySelIndex=" + ptySelIndex +
                    ", ptyRecvIndex=" + ptyRecvIndex +
                    ", psText='" + psText + '\'' +
                    ", rdsEnable=" + rdsEnable +
                    ", radioArea=" + radioArea +
                    '}';
        }
    }

}
