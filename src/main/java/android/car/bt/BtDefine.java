/*
 * Defines the shared vocabulary for Bluetooth requests and state: action keys built by joining a
 * fixed prefix (request.bt., data.bt., callback.bt., state.bt.) to a suffix, integer codes,
 * broadcast actions and extras, and enums for power, HFP, A2DP, voice, DTMF and phonebook states.
 * All eight enums offer fromInt, which returns the constant whose ordinal equals the integer and
 * null for anything outside 0 to size minus one, so callers must check for null. Because the
 * integers mean ordinals, inserting or reordering constants changes how every stored or received
 * value decodes.
 */
package android.car.bt;

public class BtDefine {

    /** Request */
    public final static String BT_REQ_PREFIX =                  "request.bt.";
    /**
     * Each request key is the prefix plus a suffix, e.g. "request.bt.set_auto_connect";
     * BtRequestHandler.dispatchRequest switches on these exact strings, so changing a suffix
     * breaks matching on both sides.
     */
    public final static String BT_REQ_SET_AUTO_CONNECT =        BT_REQ_PREFIX + "set_auto_connect";
    public final static String BT_REQ_SET_AUTO_ANSWER =         BT_REQ_PREFIX + "set_auto_answer";
    public final static String BT_REQ_CONNECT =                 BT_REQ_PREFIX + "connect";      //arg:addr name
    public final static String BT_REQ_DISCONNECT =              BT_REQ_PREFIX + "disconnect";   //arg:addr name
    public final static String BT_REQ_POWER_OFF =               BT_REQ_PREFIX + "power_off";
    public final static String BT_REQ_POWER_ON =                BT_REQ_PREFIX + "power_on";
    public final static String BT_REQ_RESET =                   BT_REQ_PREFIX + "reset";
    public final static String BT_REQ_ANSWER =                  BT_REQ_PREFIX + "answer";
    public final static String BT_REQ_REJECT =                  BT_REQ_PREFIX + "reject";
    public final static String BT_REQ_HANGUP =                  BT_REQ_PREFIX + "hangup";
    public final static String BT_REQ_REJECT_OR_HANGUP =        BT_REQ_PREFIX + "reject_or_hangup";
    public final static String BT_REQ_REDIAL =                  BT_REQ_PREFIX + "redial";
    public final static String BT_REQ_VOICE_SWITCH =            BT_REQ_PREFIX + "voice_switch";
    public final static String BT_REQ_VOICE_TO_PHONE =          BT_REQ_PREFIX + "voice_to_phone";
    public final static String BT_REQ_VOICE_TO_BT =             BT_REQ_PREFIX + "voice_to_bt";
    public final static String BT_REQ_A2DP_PLAY_PAUSE =         BT_REQ_PREFIX + "a2dp_play_pause";
    public final static String BT_REQ_A2DP_FORCE_PLAY =         BT_REQ_PREFIX + "a2dp_force_play";
    public final static String BT_REQ_A2DP_NEXT =               BT_REQ_PREFIX + "a2dp_next";
    public final static String BT_REQ_A2DP_PREV =               BT_REQ_PREFIX + "a2dp_prev";
    public final static String BT_REQ_A2DP_STOP =               BT_REQ_PREFIX + "a2dp_stop";
    public final static String BT_REQ_CALL =                    BT_REQ_PREFIX + "call";         //arg:number name
    public final static String BT_REQ_DTMF =                    BT_REQ_PREFIX + "dtmf";         //arg:BtDTMF
    /**
     * The suffix is set_name, not set_local_name; the string value, not the constant's name, is
     * what senders and the handler compare.
     */
    public final static String BT_REQ_SET_LOCAL_NAME =          BT_REQ_PREFIX + "set_name";
    public final static String BT_REQ_SET_PIN =                 BT_REQ_PREFIX + "set_pin";
    public final static String BT_REQ_PHONEBOOK_START =         BT_REQ_PREFIX + "phonebook_start";
    public final static String BT_REQ_PHONEBOOK_STOP =          BT_REQ_PREFIX + "phonebook_stop";
    public final static String BT_REQ_PHONEBOOK_REQUEST_IDLE =  BT_REQ_PREFIX + "phonebook_request_idle";

    public final static String BT_REQ_START_FIND_PHONE =        BT_REQ_PREFIX + "start_find_phone";
    public final static String BT_REQ_STOP_FIND_PHONE =         BT_REQ_PREFIX + "stop_find_phone";

    public final static String BT_REQ_DOWNLOAD_CALLLOG_OUT =        BT_REQ_PREFIX + "download_calllog_out";

    public final static String BT_REQ_QUERY_PAIR_LIST =         BT_REQ_PREFIX + "query_pair_list";
    public final static String BT_REQ_REMOVE_PAIR_LIST =        BT_REQ_PREFIX + "remove_pair_list";
    public final static String BT_REQ_REMOVE_PAIR_DEVICE =      BT_REQ_PREFIX + "remove_pair_device";

    /**
     * The handler reads the firmware path for this request from ServiceDefine.ARG_BT_UPDATE_PATH.
     */
    public final static String BT_REQ_REQUEST_UPDATE_FIRMWARE =        BT_REQ_PREFIX + "update_firmware";

    public final static String BT_REQ_NOTIFY_BT_MUTE_STATE =    BT_REQ_PREFIX + "notify_bt_mute_state";
    public final static String BT_REQ_GET_BTM_MUTE =            BT_REQ_PREFIX + "get_btm_mute";
    public final static String BT_REQ_SET_BTM_MUTE =            BT_REQ_PREFIX + "set_btm_mute";
    public final static String BT_REQ_SET_MCU_MUTE =            BT_REQ_PREFIX + "set_mcu_mute";

    /**
     * Second-call controls; the handler routes each one to the BtBaseRequest method of matching
     * name, none of which takes an argument.
     */
    public final static String BT_REQ_ACCEPT_WAIT_HOLD_CUR =        BT_REQ_PREFIX + "accept_wait_hold_cur";
    public final static String BT_REQ_HANGUP_WAIT =                 BT_REQ_PREFIX + "hangup_wait";
    public final static String BT_REQ_HANGUP_CUR_ACCEPT_HOLD =      BT_REQ_PREFIX + "hangup_cur_accept_hold";
    public final static String BT_REQ_FORCE_HANGUP =                BT_REQ_PREFIX + "force_hangup";
    public final static String BT_REQ_MERGE_TALKING =               BT_REQ_PREFIX + "merge_talking";

    /** Data OUT */
    public final static int BT_TYPE_NONE = -1;
    public final static int BT_TYPE_DEF       = 0;
    public final static int BT_TYPE_BC6       = 1;
    public final static int BT_TYPE_BC8       = 2;
    public final static int BT_TYPE_BC6_ECAR  = 3;
    public final static int BT_TYPE_BLINK_BT  = 4;
    public final static int BT_TYPE_BLINK_BT_NO_HFP = 5;
    public final static int BT_TYPE_SD968     = 6;
    public final static int BT_TYPE_BC5_SDK   = 7;
    public final static int BT_TYPE_BC5_HCT   = 8;
    public final static int BT_TYPE_SD835     = 9;
    public final static int BT_TYPE_IVT_I145  = 10;
    public final static int BT_TYPE_WQ_RF210  = 11;
    public final static int BT_TYPE_BLINK_2161 = 12;
    public final static int BT_TYPE_BLINK_BT_PAN = 13;
    public final static int BT_TYPE_SD816     = 14;
    public final static int BT_TYPE_IVT_I1561 = 15;

    public final static int BT_ADDR_LENGTH = 12;

    public final static String BT_DATA_PREFIX =                "data.bt.";
    /**
     * The data.bt. prefix keeps these keys apart from the state keys of similar suffix, e.g.
     * "data.bt.local_name" versus BT_LOCAL_NAME, "state.bt.local_name".
     */
    public final static String BT_DATA_LOCAL_NAME =             BT_DATA_PREFIX + "local_name";
    public final static String BT_DATA_LOCAL_PIN =              BT_DATA_PREFIX + "local_pin";


    /** Callback for Data IN */
    public final static String BT_CBK_PREFIX =                 "callback.bt.";
    /**
     * The pairing-in-progress key is spelled "pair_paring"; it must be matched exactly as written.
     */
    public final static String BT_CBK_PAIR_SUCCESS =           BT_CBK_PREFIX + "pair_success";
    public final static String BT_CBK_PAIR_FAIL =              BT_CBK_PREFIX + "pair_fail";
    public final static String BT_CBK_PAIR_PARING =            BT_CBK_PREFIX + "pair_paring";
    public final static String BT_CBK_PHONEBOOK_ITEM =         BT_CBK_PREFIX + "phonebook_item";

    /** State Info */
    public final static String BT_STATE_PREFIX =               "state.bt.";
    /**
     * Every state key starts with "state.bt.", e.g. BT_HFP_STATE is "state.bt.hfp_state".
     */
    public final static String BT_POWER_STATE =                 BT_STATE_PREFIX + "power_state";
    public final static String BT_AUTH_STATE =                  BT_STATE_PREFIX + "auth_state";
    public final static String BT_HFP_STATE =                   BT_STATE_PREFIX + "hfp_state";
    public final static String BT_HFP_OT_STATE =                BT_STATE_PREFIX + "hfp_ot_state";
    public final static String BT_A2DP_STATE =                  BT_STATE_PREFIX + "a2dp_state";
    public final static String BT_A2DP_STATE_BEFORE_SLEEP =     BT_STATE_PREFIX + "a2dp_state_before_sleep";
    public final static String BT_VOICE_STATE =                 BT_STATE_PREFIX + "voice_state";            //info:0:mcu 1:phone


    /**
     * The suffix is bt_update, so the string does not follow the constant's name.
     */
    public final static String BT_UPDATE_PROGRESS = BT_STATE_PREFIX + "bt_update";
    public final static String BT_PAIR_LIST = BT_STATE_PREFIX + "pair_list";

    /**
     * Ordinals are PowerOff 0, PowerOn 1, UserPowerOff 2; fromInt(2) gives UserPowerOff and
     * fromInt(3) gives null.
     */
    public enum BtPowerState{
        PowerOff,
        PowerOn,
        UserPowerOff;

        public static BtPowerState fromInt(int v) {
            if( v >= 0 && v < values().length ) {
                return values()[v];
            }

            return null;
        }
    }

    /**
     * Declaration order runs from Init (0) to Talking (6); the query methods below rely on
     * membership, not ordinal, e.g. fromInt(5) is CallIn.
     */
    public enum BtHfpState {
        Init,
        Idle,
        Connecting,
        Connected,
        CallOut,
        CallIn,
        Talking;

        public static BtHfpState fromInt(int v) {
            if( v >= 0 && v < values().length ) {
                return values()[v];
            }

            return null;
        }

        /**
         * True for Connected and the three call states after it; Init, Idle and Connecting give
         * false.
         */
        public boolean isConnectedState() {
            return this == Connected || this == CallOut || this == CallIn || this == Talking;
        }

        /**
         * Like isConnectedState but without plain Connected, so a link with no call in progress
         * gives false.
         */
        public boolean isTelState() {
            return this == CallOut || this == CallIn || this == Talking;
        }

        public boolean isTalkingState() {
            return this == Talking;
        }
    }

    /**
     * None has ordinal 0, so an integer 0 yields None rather than null; 7 and above yield null.
     */
    public enum BtHfpOtState {
        None,
        CallInOt,
        HoldCur,
        HangupCurAcHold,
        HangupHold,
        CallOutOt,
        ConferenceCall;

        public static BtHfpOtState fromInt(int v) {
            if( v >= 0 && v < values().length ) {
                return values()[v];
            }

            return null;
        }
    }

    /**
     * Ordinals run from None (0) to UserHangup (4); fromInt(5) gives null.
     */
    public enum BtUserHfpState {
        None,
        UserConnect,
        UserDisconnect,
        UserCallOut,
        UserHangup;

        public static BtUserHfpState fromInt(int v) {
            if( v >= 0 && v < values().length ) {
                return values()[v];
            }

            return null;
        }
    }

    /**
     * Idle, Pause and Stop are distinct constants, and isPlaying is true only for Playing (ordinal
     * 1).
     */
    public enum BtA2dpState {
        Idle,
        Playing,
        Pause,
        Stop;

        public boolean isPlaying() {
            return this == Playing;
        }

        public static BtA2dpState fromInt(int v) {
            if( v >= 0 && v < values().length ) {
                return values()[v];
            }

            return null;
        }
    }

    /**
     * Only two constants: fromInt(0) is Idle, fromInt(1) is Connected, anything else null.
     */
    public enum BtVoiceState {
        Idle,
        Connected;

        public static BtVoiceState fromInt(int v) {
            if( v >= 0 && v < values().length ) {
                return values()[v];
            }

            return null;
        }
    }

    /**
     * Ordinals 0 to 9 are the digits, 10 is star and 11 is pound, matching the order of
     * mCharArray.
     */
    public enum BtDTMF {
        DTMF_0,
        DTMF_1,
        DTMF_2,
        DTMF_3,
        DTMF_4,
        DTMF_5,
        DTMF_6,
        DTMF_7,
        DTMF_8,
        DTMF_9,
        DTMF_STAR,
        DTMF_POUND;

        /**
         * Indexed by ordinal in toChar, so its length of 12 and its order must track the
         * constants; a constant added without a character here would make toChar throw
         * ArrayIndexOutOfBoundsException.
         */
        static final char[] mCharArray = new char[]{
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '*', '#'
        };

        /**
         * Looks up by ordinal, e.g. DTMF_7 has ordinal 7 and yields '7', DTMF_POUND has 11 and
         * yields '#'.
         */
        public char toChar() {
            return mCharArray[this.ordinal()];
        }

        public static BtDTMF fromInt(int v) {
            if( v >= 0 && v < values().length ) {
                return values()[v];
            }

            return null;
        }
    }

    /**
     * The constant name is spelled BT_HOlD_NUMBER with a lowercase l and must be referenced
     * exactly so; its key string is "state.bt.hold_number".
     */
    public static final String BT_HOlD_NUMBER = BT_STATE_PREFIX + "hold_number";
    public static final String BT_HOLD_NAME = BT_STATE_PREFIX + "hold_name";
    public static final String BT_REMOTE_ADDR = BT_STATE_PREFIX + "remote_addr";

    public static final String BT_REMOTE_NAME = BT_STATE_PREFIX + "remote_name";
    public static final String BT_LOCAL_ADDR = BT_STATE_PREFIX + "local_addr";
    public static final String BT_PIN = BT_STATE_PREFIX + "pin";
    public static final String BT_LOCAL_NAME = BT_STATE_PREFIX + "local_name";
    public static final String BT_VERSION_INFO = BT_STATE_PREFIX + "version_info";
    public static final String BT_CALL_NUMBER = BT_STATE_PREFIX + "call_number";
    public static final String BT_CALL_NAME = BT_STATE_PREFIX + "call_name";
    public static final String BT_CALL_OTHER_NUMBER = BT_STATE_PREFIX + "call_other_number";
    public static final String BT_CALL_OTHER_NAME = BT_STATE_PREFIX + "call_other_name";

    public static final String BT_AUTO_ANSWER = BT_STATE_PREFIX + "auto_answer";
    public static final String BT_AUTO_CONNECT = BT_STATE_PREFIX + "auto_connect";

    public static final String BT_ALBUM_ART = BT_STATE_PREFIX + "album_art";

    public static final String BT_PHONEBOOK_STATE = BT_STATE_PREFIX + "phonebook_state";
    public static final String BT_PHONEBOOK_CURR_COUNT = BT_STATE_PREFIX + "phonebook_curr_count";
    public static final String BT_PHONEBOOK_COLLECT_LIST = BT_STATE_PREFIX + "phonebook_collect_list";
    public static final String BT_PHONEBOOK_COMM_LIST = BT_STATE_PREFIX + "phonebook_comm_list";
    public static final String BT_PHONEBOOK_SOS_LIST = BT_STATE_PREFIX + "phonebook_sos_list";
    public static final String BT_IS_MULTI_WINDOW_MODE = BT_STATE_PREFIX + "is_in_multi_window_mode";
    /**
     * Integer codes for this key appear in BT_DISABLE_STATUS_*, where 0 means enabled and 1 to 3
     * are the other cases.
     */
    public static final String BT_DISABLE_STATUS = BT_STATE_PREFIX + "disable_status";

    public final static String BT_FIND_PHONE = BT_STATE_PREFIX + "find_phone";

    /**
     * Extra keys carry no prefix, unlike the state keys above.
     */
    public static final String EXTRA_BT_ENABLED = "bt_enabled";
    public static final String EXTRA_BT_CONNECTED = "bt_connected";

    /**
     * These two actions start with "android.car.action." while ENTER_TEL and EXIT_TEL start with
     * "android.car.bt.", so a listener must use each string exactly.
     */
    public static final String BT_ACTION_CONNECT_STATE = "android.car.action.BT_CONNECT_STATE";
    public static final String BT_ACTION_TEL_STATE = "android.car.action.BT_TEL_STATE";

    public static final String BT_ACTION_ENTER_TEL = "android.car.bt.ENTER_TEL";
    public static final String BT_ACTION_EXIT_TEL = "android.car.bt.EXIT_TEL";

    public static final int BT_DISABLE_STATUS_ENABLE = 0;
    public static final int BT_DISABLE_STATUS_CARPLAY_WIRELESS = 1;
    public static final int BT_DISABLE_STATUS_CARPLAY_WIRED = 2;
    public static final int BT_DISABLE_STATUS_CARPLAY_CONNECTED = 3;

    /**
     * isDownloadState is true for Request and Downloading but false for UserRequest; ordinals run
     * Idle 0 to UserStop 5.
     */
    public enum BtPhonebookState {
        Idle,
        UserRequest,
        Request,
        Downloading,
        NotSupport,
        UserStop;
        public boolean isNotSupport() {
            return this == NotSupport;
        }
        public boolean isDownloadState() {
            return this == Downloading || this == Request;
        }
        public static BtPhonebookState fromInt(int v) {
            if( v >= 0 && v < values().length ) {
                return values()[v];
            }

            return null;
        }
    }

    public final static String EXTRA_OBD_STATE = "obd_state";
    public static final String BT_ACTION_OBD_STATE = "android.car.action.OBD_STATE";
    public static final int OBD_STATE_NONE = 0x00;
    public static final int OBD_STATE_PAIRED = 0x01;
    public static final int OBD_STATE_CONNECTED = 0x02;

    public final static String BT_TALKING_BEGIN_MILLIS = BT_STATE_PREFIX + "talking_begin_millis";
    public final static String BT_TALKING_HOLD_DURATION = BT_STATE_PREFIX + "talking_hold_duration";

    public final static int VOICE_IN_CAR = 0x00;
    public final static int VOICE_IN_PHONE = 0x01;

    /**
     * The order differs from the BT_CALL_LOG_* codes below, where OUT is 1 and IN is 2, so a call
     * type must not be used as a call log code.
     */
    public static final int BT_CALL_TYPE_IN = 1;
    public static final int BT_CALL_TYPE_OUT = 2;
    public static final int BT_CALL_TYPE_UNKOWN = 0;

    public final static String BT_CALLLOG_STATE = BT_STATE_PREFIX + "calllog_state";
    public final static String BT_CALLLOG_DOWNLOADED = BT_STATE_PREFIX + "calllog_downloaded";
    public static final int BT_CALL_LOG_UNKOWN = 0;
    public static final int BT_CALL_LOG_OUT = 1;
    public static final int BT_CALL_LOG_IN = 2;
    public static final int BT_CALL_LOG_MISSED = 3;

    public final static String BT_AVRCP_INFO = BT_STATE_PREFIX + "avrcp_info";
    /**
     * Indexes 0 to 4; AVRCP_INFO_COUNT, 5, is one past the last index and so can size an array
     * these constants index.
     */
    public static final int AVRCP_INFO_TITLE = 0;
    public static final int AVRCP_INFO_ALBUM = 1;
    public static final int AVRCP_INFO_TOTAL_TIME = 2;
    public static final int AVRCP_INFO_CURR_MEDIA = 3;
    public static final int AVRCP_INFO_TOTAL_MEDIA = 4;
    public static final int AVRCP_INFO_COUNT = 5;

    public final static String BT_PAIR_DEVICE = BT_STATE_PREFIX + "pair_device";
    public final static String BT_REMOTE_ADDR_BEFORE_SLEEP = BT_STATE_PREFIX + "remote_addr_before_sleep";

    public final static String BT_SEARCH_STATE = BT_STATE_PREFIX + "search_state";

}
