/*
 * Collects the integer codes and string keys shared by the video requests and state reports of
 * this program. Small int groups name play, disc, repeat, seek, UI, view, error and display
 * states; string arrays map some of those codes to display names by index; and dotted string keys,
 * built from group prefixes, name requests, state values and info values, with VideoInRequest
 * passing the request keys to requestOneway. The class has no methods or instance state. Its int
 * and String fields are compile-time constants that Java copies into the code using them, so a
 * changed value reaches a caller only after that caller is recompiled.
 */
package android.car.video_in;

public class VideoInDefine {
    /*---------------------------------------------------------------------
     * PLAY_STATE_...
     *--------------------------------------------------------------------- */
    public final static int PLAY_STATE_READING = 0;
    /**
     * DISKERR derives as 0 + 1 = 1 and PAUSE and STOP follow PLAY as 3 and 4, so the codes run 0
     * to 4 without gaps; PLAY is a literal 2, so moving READING would shift DISKERR but not PLAY.
     */
    public final static int PLAY_STATE_DISKERR = PLAY_STATE_READING + 1;
    public final static int PLAY_STATE_PLAY = 2;
    public final static int PLAY_STATE_PAUSE = PLAY_STATE_PLAY + 1;
    public final static int PLAY_STATE_STOP = PLAY_STATE_PAUSE + 1;

    /*---------------------------------------------------------------------
     * DISC_STATE_...
     *--------------------------------------------------------------------- */
    public final static int DISC_STATE_IDLE = 0;
    /**
     * The three disc states are 0, 1 and 2, so an int left at its default of 0 reads as
     * DISC_STATE_IDLE.
     */
    public final static int DISC_STATE_IN = 1;
    public final static int DISC_STATE_OUT = 2;

    /*---------------------------------------------------------------------
     * DISC_TYPE_...
     *--------------------------------------------------------------------- */
    public final static int DISC_TYPE_UNKNOW_DISC = 0;
    /**
     * NO_DISC (1) and NONE (8) are separate codes with separate names in DISC_TYPE_STRING, "NO
     * DISC" and "NONE", so a switch has to handle them as two cases.
     */
    public final static int DISC_TYPE_NO_DISC = 1;
    public final static int DISC_TYPE_DVD = 2;
    public final static int DISC_TYPE_SVCD = 3;
    public final static int DISC_TYPE_VCD = 4;
    public final static int DISC_TYPE_CD = 5;
    public final static int DISC_TYPE_MP3 = 6;
    public final static int DISC_TYPE_WMA = 7;
    public final static int DISC_TYPE_NONE = 8;
    public final static int DISC_TYPE_MP4 = 9;
    public final static int DISC_TYPE_JPEG = 10;
    public final static int DISC_TYPE_CDROM = 11;
    /**
     * COUNT derives as CDROM + 1 = 12, the number of disc types and the length of
     * DISC_TYPE_STRING; a type added after CDROM must become the new base here.
     */
    public final static int DISC_TYPE_COUNT = DISC_TYPE_CDROM + 1;

    /**
     * Indexed by a DISC_TYPE_ code, so the order must follow the codes: DISC_TYPE_DVD (2) gives
     * "DVD" and DISC_TYPE_UNKNOW_DISC (0) gives "Unknow". Only 0 to 11 are valid indexes; 12 and
     * up throw ArrayIndexOutOfBoundsException.
     */
    public final static String[] DISC_TYPE_STRING = {
            "Unknow",
            "NO DISC",
            "DVD",
            "SVCD",
            "VCD",
            "CD",
            "MP3",
            "WMA",
            "NONE",
            "MP4",
            "JPEG",
            "CDROM"
    };

    /*---------------------------------------------------------------------
     * REPEAT_...
     *--------------------------------------------------------------------- */
    public final static int REPEAT_OFF = 0;
    /**
     * AB derives as 1, DIR as TRACK + 1 = 3 and CHAPTER as ALL + 1 = 5, giving seven distinct
     * codes 0 to 6 from a mix of literal and derived values.
     */
    public final static int REPEAT_AB = REPEAT_OFF + 1;
    public final static int REPEAT_TRACK = 2;
    public final static int REPEAT_DIR = REPEAT_TRACK + 1;
    public final static int REPEAT_ALL = 4;
    public final static int REPEAT_CHAPTER = REPEAT_ALL + 1;
    public final static int REPEAT_TITLE = 6;

    /*---------------------------------------------------------------------
     * RANDOM_...
     *--------------------------------------------------------------------- */
    public final static int RANDOM_OFF = 0;
    /**
     * ON derives as 0 + 1 = 1; the INTRO pair below has the same 0 and 1 shape.
     */
    public final static int RANDOM_ON = RANDOM_OFF + 1;

    /*---------------------------------------------------------------------
     * INTRO_...
     *--------------------------------------------------------------------- */
    public final static int INTRO_OFF = 0;
    public final static int INTRO_ON = INTRO_OFF + 1;

    /*---------------------------------------------------------------------
     * SEEK_...
     *--------------------------------------------------------------------- */
    public final static int SEEK_OFF = 0;
    /**
     * FAST_FORWORD derives as 1 while FAST_BACKWORD is a literal 2, so the three seek codes are 0,
     * 1 and 2.
     */
    public final static int SEEK_FAST_FORWORD = SEEK_OFF + 1;
    public final static int SEEK_FAST_BACKWORD = 2;


    /*---------------------------------------------------------------------
     * UI_STATE_...
     *--------------------------------------------------------------------- */
    public final static int UI_STATE_LIST = 1;
    /**
     * These start at 1, so 0, the default of an int field, matches no UI state.
     */
    public final static int UI_STATE_PLAY = 2;

    /*---------------------------------------------------------------------
     * PLAY_TYPE_...
     *--------------------------------------------------------------------- */
    public final static int PLAY_TYPE_UNKOWN = 0;
    /**
     * UNKOWN takes 0, leaving 1 to 3 for the named play types.
     */
    public final static int PLAY_TYPE_AUDIO = 1;
    public final static int PLAY_TYPE_VIDEO = 2;
    public final static int PLAY_TYPE_EX_VIDEO = 3;


    /**
     * Four view-mode codes, 0 to 3, with VIEW_MODE_DEF at 0.
     */
    public final static int VIEW_MODE_DEF = 0;
    public final static int VIEW_MODE_DVR = 1;
    public final static int VIEW_MODE_RIGHT = 2;
    public final static int VIEW_MODE_360 = 3;



    /*---------------------------------------------------------------------
     * NOTSUPPORT_...
     *--------------------------------------------------------------------- */
    public final static int NOTSUPPORT_NO_ERROR             = 0;
    /**
     * Codes 1 to 8 each name one reason, with 0 meaning no error.
     */
    public final static int NOTSUPPORT_NO_AUDIO             = 1;
    public final static int NOTSUPPORT_NO_VIDEO             = 2;
    public final static int NOTSUPPORT_UNSUPPORT_AUDIO      = 3;
    public final static int NOTSUPPORT_UNSUPPORT_VIDEO      = 4;
    public final static int NOTSUPPORT_UNSUPPORT_FORMAT     = 5;
    public final static int NOTSUPPORT_UNSUPPORT_JPEG       = 6;
    public final static int NOTSUPPORT_FILE_ERROR           = 7;
    public final static int NOTSUPPORT_FILE_CANNOT_BE_PLAYED= 8;
    /**
     * ERROR_MAX is one above the highest real code, so a valid code satisfies value <
     * NOTSUPPORT_ERROR_MAX, and it can size a table indexed by these codes.
     */
    public final static int NOTSUPPORT_ERROR_MAX            = 9;

    /*---------------------------------------------------------------------
     * INFO_DISP_...
     *--------------------------------------------------------------------- */
    public final static int INFO_DISP_NULL                  = 0;
    /**
     * Mostly literal values counting up from 0; the derived ones below fill 19, 21 and 23, and
     * INFO_DISP_NAME holds names by the same numbers.
     */
    public final static int INFO_DISP_NUM                   = 1;
    public final static int INFO_DISP_10_ADD                = 2;
    public final static int INFO_DISP_REPEAT                = 3;
    public final static int INFO_DISP_RANDOM                = 4;
    public final static int INFO_DISP_INT                   = 5;
    public final static int INFO_DISP_TITLE                 = 6;
    public final static int INFO_DISP_MENU                  = 7;
    public final static int INFO_DISP_STEP                  = 8;
    public final static int INFO_DISP_PREV                  = 9;
    public final static int INFO_DISP_NEXT                  = 10;
    public final static int INFO_DISP_INITIALIZING          = 11;
    public final static int INFO_DISP_PBC                   = 12;
    public final static int INFO_DISP_ZOOM                  = 13;
    public final static int INFO_DISP_SLOW                  = 14;
    public final static int INFO_DISP_SUB_T                 = 15;
    public final static int INFO_DISP_DVD_SUB_T             = 16;
    public final static int INFO_DISP_CHANNEL               = 17;
    public final static int INFO_DISP_AUDIO                 = 18;
    /**
     * ANGLE derives as AUDIO + 1 = 19, filling the gap before the literal 20.
     */
    public final static int INFO_DISP_ANGLE                 = INFO_DISP_AUDIO + 1;
    public final static int INFO_DISP_REPEAT_AB             = 20;
    /**
     * RETURN derives as 20 + 1 = 21.
     */
    public final static int INFO_DISP_RETURN                = INFO_DISP_REPEAT_AB + 1;
    public final static int INFO_DISP_PLAYSTATE             = 22;
    /**
     * CUSTOM has the same value, 22, as PLAYSTATE, so a received 22 can mean either, and using
     * both as case labels in one switch fails to compile as a duplicate label.
     */
    public final static int INFO_DISP_CUSTOM                = 22;
    /**
     * SEEK derives from CUSTOM as 23, so changing CUSTOM moves SEEK too.
     */
    public final static int INFO_DISP_SEEK                  = INFO_DISP_CUSTOM + 1;
    public final static int INFO_DISP_NOT_VALID_KEY         = 24;
    /**
     * COUNT derives as NOT_VALID_KEY + 1 = 25, one above the highest code.
     */
    public final static int INFO_DISP_COUNT                 = INFO_DISP_NOT_VALID_KEY + 1;

    /**
     * Indexed by an INFO_DISP_ code, for example INFO_DISP_ANGLE (19) gives "INFO_DISP_ANGLE" and
     * 0 gives "None". It has 22 entries, for codes 0 through INFO_DISP_RETURN (21), so a lookup
     * must stay below its length rather than INFO_DISP_COUNT.
     */
    public final static String[] INFO_DISP_NAME = {
            "None",
            "INFO_DISP_NUM",
            "INFO_DISP_10_ADD",
            "INFO_DISP_REPEAT",
            "INFO_DISP_RANDOM",
            "INFO_DISP_INT",
            "INFO_DISP_TITLE",
            "INFO_DISP_MENU",
            "INFO_DISP_STEP",
            "INFO_DISP_PREV",
            "INFO_DISP_NEXT",
            "INFO_DISP_INITIALIZING",
            "INFO_DISP_PBC",
            "INFO_DISP_ZOOM",
            "INFO_DISP_SLOW",
            "INFO_DISP_SUB_T",
            "INFO_DISP_DVD_SUB_T",
            "INFO_DISP_CHANNEL",
            "INFO_DISP_AUDIO",
            "INFO_DISP_ANGLE",
            "INFO_DISP_REPEAT_AB",
            "INFO_DISP_RETURN"
    };

    /*---------------------------------------------------------------------
     * MEDIA_EXT_...
     *--------------------------------------------------------------------- */
    public final static int MEDIA_EXT_IDLE = 0;
    /**
     * MP3 derives as 0 + 1 = 1, and MPG, AVI, DIVX and 3GP derive from the literal before each as
     * 7, 9, 12 and 15, so the codes run 0 to 15 with no gaps or repeats.
     */
    public final static int MEDIA_EXT_MP3 = MEDIA_EXT_IDLE + 1;
    public final static int MEDIA_EXT_WMA = 2;
    public final static int MEDIA_EXT_AAC = 3;
    public final static int MEDIA_EXT_JPG = 4;
    public final static int MEDIA_EXT_JPEG = 5;
    public final static int MEDIA_EXT_DAT = 6;
    public final static int MEDIA_EXT_MPG = MEDIA_EXT_DAT + 1;
    public final static int MEDIA_EXT_MPEG = 8;
    public final static int MEDIA_EXT_AVI = MEDIA_EXT_MPEG + 1;
    public final static int MEDIA_EXT_MP4 = 10;
    public final static int MEDIA_EXT_DIV = 11;
    public final static int MEDIA_EXT_DIVX = MEDIA_EXT_DIV + 1;
    public final static int MEDIA_EXT_MOV = 13;
    public final static int MEDIA_EXT_VOB = 14;
    public final static int MEDIA_EXT_3GP = MEDIA_EXT_VOB + 1;

    /*---------------------------------------------------------------------
     * Version info
     *--------------------------------------------------------------------- */
    public static final String VIDEO_DVD_VERSION = "info.video.dvd_version";
    /**
     * Both version keys spell out "info.video." as literals rather than using VIDEO_INFO_PREFIX,
     * so changing that prefix does not move them.
     */
    public static final String VIDEO_SERVO_VERSION = "info.video.servo_version";

    /*---------------------------------------------------------------------
     * VIDEO_ARM_REQ_...
     *--------------------------------------------------------------------- */
    public static final String VIDEO_ARM_REQ_PREFIX = "request.video_arm_request.";
    /**
     * Each key is the prefix plus a suffix, for example
     * "request.video_arm_request.request_open_original_video", so renaming the prefix renames
     * every key in the group.
     */
    public static final String VIDEO_REQ_OPEN_ORIGINAL_VIDEO = VIDEO_ARM_REQ_PREFIX + "request_open_original_video";
    public static final String VIDEO_REQ_SET_ORIGINAL_VIDEO_TEST = VIDEO_ARM_REQ_PREFIX + "request_set_original_video_test";
    public static final String VIDEO_REQ_QUERY_ORIGINAL_VIDEO_STATE = VIDEO_ARM_REQ_PREFIX + "request_query_original_video_state";
    public static final String VIDEO_REQ_CLOSE_ORIGINAL_VIDEO = VIDEO_ARM_REQ_PREFIX + "request_close_original_video";
    public static final String VIDEO_REQ_DVD_START_UPDATE = VIDEO_ARM_REQ_PREFIX + "dvd_start_update";
    public static final String VIDEO_REQ_SWITCH_VIDEO_CHANNEL = VIDEO_ARM_REQ_PREFIX + "switch_video_channel";
    /**
     * The result key is a separate string from the switch request,
     * "request.video_arm_request.switch_video_channel_result".
     */
    public static final String VIDEO_REQ_SWITCH_VIDEO_CHANNEL_RESULT = VIDEO_ARM_REQ_PREFIX + "switch_video_channel_result";
    public static final String VIDEO_REQ_EXIT_FRONT_VIEW = VIDEO_ARM_REQ_PREFIX + "exit_front_view";
    public static final String VIDEO_REQ_EXIT_BACK_VIEW = VIDEO_ARM_REQ_PREFIX + "exit_back_view";

    /*---------------------------------------------------------------------
     * Request define
     *--------------------------------------------------------------------- */
    public static final String VIDEO_REQ_PREFIX = "request.video.";
    /**
     * VideoInRequest sends the touch-point, TV-signal, encoding, select and exit-TV-search keys of
     * this group through requestOneway; SEND_TOUCH_POINT, for example, is
     * "request.video.send_touch_point".
     */
    public static final String VIDEO_REQ_SEND_TOUCH_POINT = VIDEO_REQ_PREFIX + "send_touch_point";
    public static final String VIDEO_REQ_SEND_TV_HAS_SIGNAL = VIDEO_REQ_PREFIX + "send_tv_has_signal";
    public static final String VIDEO_REQ_BACKCAR_TOUCH = VIDEO_REQ_PREFIX + "backcar_touch";
    public static final String VIDEO_REQ_SET_ENCODING = VIDEO_REQ_PREFIX + "set_encoding";
    public static final String VIDEO_REQ_SELECT_DIR = VIDEO_REQ_PREFIX + "select_dir";
    public static final String VIDEO_REQ_SELECT_FILE = VIDEO_REQ_PREFIX + "select_file";
    public static final String VIDEO_REQ_SELECT_PLAY_TYPE = VIDEO_REQ_PREFIX + "select_play_type";
    public static final String VIDEO_REQ_SELECT_PLAY_INDEX = VIDEO_REQ_PREFIX + "select_play_index";
    public static final String VIDEO_REQ_SELECT_TITLE = VIDEO_REQ_PREFIX + "select_title";
    public static final String VIDEO_REQ_SELECT_PLAY_TIME = VIDEO_REQ_PREFIX + "select_play_time";
    public static final String VIDEO_REQ_EXIT_TV_SEARCH = VIDEO_REQ_PREFIX + "exit_tv_search";

    /*---------------------------------------------------------------------
     * State define
     *--------------------------------------------------------------------- */
    public static final String VIDEO_STATE_PREFIX = "state.video.";
    /**
     * State keys share "state.video.", so VIDEO_VIDEO_IS_READY reads "state.video.video_is_ready".
     */
    public static final String VIDEO_VIDEO_IS_READY = VIDEO_STATE_PREFIX + "video_is_ready";

    public static final String VIDEO_NEED_TOUCH = VIDEO_STATE_PREFIX + "need_touch";
    public static final String VIDEO_DIR_COUNT = VIDEO_STATE_PREFIX + "dir_count";
    public static final String VIDEO_FILE_COUNT = VIDEO_STATE_PREFIX + "file_count";
    public static final String VIDEO_MEDIA_FILE_COUNT = VIDEO_STATE_PREFIX + "media_file_count";

    public static final String VIDEO_LIST_STATE = VIDEO_STATE_PREFIX + "list_state";
    public static final String VIDEO_PLAY_STATE = VIDEO_STATE_PREFIX + "play_state";
    public static final String VIDEO_PLAY_TYPE = VIDEO_STATE_PREFIX + "play_type";

    public static final String VIDEO_CURR_DIR = VIDEO_STATE_PREFIX + "curr_dir";
    public static final String VIDEO_CURR_FILE = VIDEO_STATE_PREFIX + "curr_file";
    public static final String VIDEO_CURR_FILENAME = VIDEO_STATE_PREFIX + "curr_filename";
    public static final String VIDEO_CURR_DIR_FILE_COUNT = VIDEO_STATE_PREFIX + "curr_dir_file_count";

    public static final String VIDEO_IPOD_CLEAR_LIST = VIDEO_STATE_PREFIX + "ipod_clear_list";
    public static final String VIDEO_IPOD_CLEAR_INFO = VIDEO_STATE_PREFIX + "ipod_clear_info";

    public static final String VIDEO_IPOD_ITEM_NAME = VIDEO_STATE_PREFIX + "ipod_item_name";
    public static final String VIDEO_IPOD_ITEM_NAME_NOW = VIDEO_STATE_PREFIX + "ipod_item_name_now";

    public static final String VIDEO_FILE_INFO_PREFIX = VIDEO_STATE_PREFIX + "file_info.";
    /**
     * A String.format pattern taking three ints: String.format(VIDEO_FILE_INFO_FORMAT, 1, 2, 3)
     * gives "state.video.file_info.1.dir_2.media_3.bundle", so each distinct triple makes its own
     * key.
     */
    public static final String VIDEO_FILE_INFO_FORMAT = VIDEO_FILE_INFO_PREFIX + "%d.dir_%d.media_%d.bundle";

    public static final String VIDEO_DIR_INFO_PREFIX = VIDEO_STATE_PREFIX + "dir_info.";
    /**
     * Takes one int: String.format(VIDEO_DIR_INFO_FORMAT, 5) gives
     * "state.video.dir_info.5.bundle".
     */
    public static final String VIDEO_DIR_INFO_FORMAT = VIDEO_DIR_INFO_PREFIX + "%d.bundle";

    public static final String VIDEO_AUDIO_LANG_INFO = VIDEO_STATE_PREFIX + "audio_lang_info";
    public static final String VIDEO_TITLE_INFO = VIDEO_STATE_PREFIX + "title_info";
    public static final String VIDEO_CURR_PLAY_TIME = VIDEO_STATE_PREFIX + "curr_play_time";
    public static final String VIDEO_TEXT_ENCODING = VIDEO_STATE_PREFIX + "text_encoding";
    public static final String VIDEO_SUBTITLE_INFO = VIDEO_STATE_PREFIX + "subtitle_info";
    public static final String VIDEO_DEGREE_INFO = VIDEO_STATE_PREFIX + "degree_info";
    public static final String VIDEO_TOTAL_TIME = VIDEO_STATE_PREFIX + "total_time";
    public static final String VIDEO_ABS_CURR_FILE = VIDEO_STATE_PREFIX + "abs_curr_file";
    public static final String VIDEO_MEDIA_TYPE = VIDEO_STATE_PREFIX + "media_type";
    public static final String VIDEO_REPEAT_FLAG = VIDEO_STATE_PREFIX + "repeat_flag";
    public static final String VIDEO_DISC_TYPE = VIDEO_STATE_PREFIX + "disc_type";
    public static final String VIDEO_DISC_STATE = VIDEO_STATE_PREFIX + "disc_state";
    public static final String VIDEO_NOT_SUPPORT_TYPE = VIDEO_STATE_PREFIX + "not_support_type";
    public static final String VIDEO_DVD_VALID_ENCODING = VIDEO_STATE_PREFIX + "dvd_valid_encodeing";
    public static final String VIDEO_SEEK_STATE = VIDEO_STATE_PREFIX + "seek_state";
    public static final String VIDEO_KEY_NOT_VALID = VIDEO_STATE_PREFIX + "key_not_valid";
    public static final String VIDEO_LOAD_PROGRESS = VIDEO_STATE_PREFIX + "load_progress";
    public static final String VIDEO_STATE_ENABLE_BACKCAR_TOUCH = VIDEO_STATE_PREFIX + "enable_backcar_touch";

    public static final String VIDEO_ARTIST_NAME = VIDEO_STATE_PREFIX + "artist_name";
    public static final String VIDEO_ALBUM_NAME = VIDEO_STATE_PREFIX + "album_name";
    public static final String VIDEO_SONG_NAME = VIDEO_STATE_PREFIX + "song_name";
    public static final String VIDEO_IPOD_CONNECT_STATE = VIDEO_STATE_PREFIX + "ipod_connect_state";
    public static final String VIDEO_IPOD_FILE_INDEX = VIDEO_STATE_PREFIX + "ipod_file_index";
    public static final String VIDEO_IPOD_TRACK_TIME = VIDEO_STATE_PREFIX + "ipod_track_time";
    public static final String VIDEO_IPOD_CURR_TRACK_NAME = VIDEO_STATE_PREFIX + "ipod_curr_track_name";
    /**
     * These four sit among the state keys but use the literal "info.video." prefix, so they follow
     * neither VIDEO_STATE_PREFIX nor VIDEO_INFO_PREFIX if those change.
     */
    public static final String VIDEO_BACK_VIEW_MODE = "info.video.back_view_mode";
    public static final String VIDEO_FRONT_VIEW_MODE = "info.video.front_view_mode";
    public static final String VIDEO_ORIGINAL_SYSTEM = "info.video.original_system";
    public static final String VIDEO_ORIGINAL_HAS_SIGNAL = "info.video.original_has_signal";

    /*---------------------------------------------------------------------
     * Info and MCU request define
     *--------------------------------------------------------------------- */
    public static final String VIDEO_INFO_PREFIX = "info.video.";
    /**
     * MCU request keys share "request.video_mcu_request.", distinct from the ARM prefix above, so
     * show_info becomes "request.video_mcu_request.show_info".
     */
    public static final String VIDEO_MCU_REQ_PREFIX = "request.video_mcu_request.";
    public static final String VIDEO_MCU_REQ_SHOW_INFO = VIDEO_MCU_REQ_PREFIX + "show_info";
    public static final String VIDEO_MCU_REQ_TOUCH_HANDLED = VIDEO_MCU_REQ_PREFIX + "touch_handled";
    /**
     * Although not named VIDEO_MCU_REQ_, this key is built on the MCU request prefix, giving
     * "request.video_mcu_request.dvd_update_state".
     */
    public static final String MCU_DVD_UPDATE_STATE = VIDEO_MCU_REQ_PREFIX + "dvd_update_state";

    /**
     * Three distinct touch codes, 0 to 2, with down at 0.
     */
    public static final int VIDEO_TOUCH_DOWN            = 0;
    public static final int VIDEO_TOUCH_UP              = 1;
    public static final int VIDEO_TOUCH_MOVE            = 2;

    /**
     * Channel codes run 0 to 6 with NONE at 0, so a zero-initialized int means no channel.
     */
    public static final int MCU_VIDEO_CHANNEL_NONE      = 0;
    public static final int MCU_VIDEO_CHANNEL_BACK_CAR  = 1;
    public static final int MCU_VIDEO_CHANNEL_AUX       = 2;
    public static final int MCU_VIDEO_CHANNEL_TV        = 3;
    public static final int MCU_VIDEO_CHANNEL_RIGHT_VIEW= 4;
    public static final int MCU_VIDEO_CHANNEL_BACK_VIEW = 5;
    public static final int MCU_VIDEO_CHANNEL_FRONT_VIEW= 6;

    /*---------------------------------------------------------------------
     * Encoding value
     *--------------------------------------------------------------------- */
    private final static int ENCODING_DEFAULT           = 0;
    /**
     * THAI derives as DEFAULT + 1 = 1; the rest are literals up to 21, each matching its position
     * in ENCODING_NAME_TABLE.
     */
    private final static int ENCODING_THAI              = ENCODING_DEFAULT + 1;
    private final static int ENCODING_JAPANESE          = 2;
    private final static int ENCODING_S_CHINESE         = 3;
    private final static int ENCODING_KOREAN            = 4;
    private final static int ENCODING_T_CHINESE         = 5;
    private final static int ENCODING_CENTRAL_EU        = 6;
    private final static int ENCODING_CYRILLIC          = 7;
    private final static int ENCODING_WESTERN_EU        = 8;
    private final static int ENCODING_GREEK             = 9;
    private final static int ENCODING_TURKISH           = 10;
    private final static int ENCODING_HEBREW            = 11;
    private final static int ENCODING_ARABIC            = 12;
    private final static int ENCODING_BALTIC            = 13;
    private final static int ENCODING_VIETNAM           = 14;
    private final static int ENCODING_ISO_WESTERN_EU    = 15;
    private final static int ENCODING_ISO_CENTRAL_EU    = 16;
    private final static int ENCODING_ISO_CYRILLIC      = 17;
    private final static int ENCODING_ISO_ARABIC        = 18;
    private final static int ENCODING_ISO_GREEK         = 19;
    private final static int ENCODING_ISO_HEBREW        = 20;
    private final static int ENCODING_ISO_TURKISH       = 21;

    /**
     * Indexed by an ENCODING_ value, with 22 entries for 0 to 21: ENCODING_KOREAN (4) gives
     * "KOREAN", DEFAULT gives a single space, and each ISO code repeats the display name of its
     * plain counterpart, so both 8 and 15 give "WESTERN EU".
     */
    private final static String[] ENCODING_NAME_TABLE = {
            " ",
            "THAI",
            "JAPANESE",
            "S-CHINESE",
            "KOREAN",
            "T-CHINESE",
            "CENTRAL EU",
            "CYRILLIC",
            "WESTERN EU",
            "GREEK",
            "TURKISH",
            "HEBREW",
            "ARABIC",
            "BALTIC",
            "VIETNAM",
            "WESTERN EU",
            "CENTRAL EU",
            "CYRILLIC",
            "ARABIC",
            "GREEK",
            "HEBREW",
            "TURKISH"
        };

    /*---------------------------------------------------------------------
     * Directory mask
     *--------------------------------------------------------------------- */
    public static final int DIR_MASK_AUDIO                  = 0x00000002;
    /**
     * Each mask is a single distinct bit, 2, 4 and 8, so masks can be combined with | and tested
     * with &; audio plus video, for example, is 0x0000000A.
     */
    public static final int DIR_MASK_PICTURE                = 0x00000004;
    public static final int DIR_MASK_VIDEO                  = 0x00000008;

}
