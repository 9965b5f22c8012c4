/*
 * Defines media constants: int button codes, unprefixed command strings, zoom modes, and device
 * type values. State keys appear twice, once under "media." and once as a parallel set under
 * "state.mp4.". Field names can be pairs such as MEDIA_TIME ("media.time") and MP4_MEDIA_TIME
 * ("state.mp4.time"), so a maintainer must pick the set that matches the player in use.
 */
package android.car.media;

public class MediaDefine {
    public static final String MEDIA_PREFIX = "media.";

    // 播放暂停
    public static final int BUTTON_NONE = 0;
    /**
     * Button codes run from 0 to 6 in sequence, and 0 means no button.
     */
    public static final int BUTTON_PLAY_PAUSE = 1;
    public static final int BUTTON_PLAY = 2;
    public static final int BUTTON_PAUSE = 3;
    public static final int BUTTON_STOP = 4;
    public static final int BUTTON_NEXT = 5;
    public static final int BUTTON_PREV = 6;

    /**
     * Commands are bare words with no prefix, unlike the state keys below.
     */
    public static final String CMD_PLAY = "play";
	public static final String CMD_PLAY_NAME = "play_name";
    public static final String CMD_PAUSE = "pause";
    public static final String CMD_STOP = "stop";
    public static final String CMD_NEXT = "next";
    public static final String CMD_PREV = "prev";
    public static final String CMD_PLAY_PAUSE = "play_pause";
    public static final String CMD_RANDOM = "random";
    public static final String CMD_REPEAT_ONE = "repeat_one";

    /**
     * Zoom modes run from 0 to 3.
     */
    public static final int ZOOM_FIT = 0;
    public static final int ZOOM_SCALE = 1;
    public static final int ZOOM_CROP = 2;
	public static final int ZOOM_VIDEO = 3;

    // 状态的定义
    public static final String MEDIA_DIR = MEDIA_PREFIX + "dir";
    // 扫描中标志
    public static final String MEDIA_SCAN_STATE = MEDIA_PREFIX + "scan_state";
    /**
     * Two-value flag for the scan state key: 0 is off and 1 is on.
     */
    public static final int MEDIA_SCAN_OFF = 0;
    public static final int MEDIA_SCAN_ON = 1;
    // 播放时间
    public static final String MEDIA_TIME = MEDIA_PREFIX + "time";

    // 当前多媒体信息
    public static final String MEDIA_INDEX = MEDIA_PREFIX + "index";
    /**
     * These names carry no prefix, unlike the state keys around them.
     */
    public static final String KEY_CURR = "curr";
	public static final String KEY_TOTAL = "total";
    public static final String KEY_TITLE = "title";
    public static final String KEY_ARTIST = "artist";
    public static final String KEY_ALBUM = "album";
    public static final String KEY_FILE = "file";

    // 设备存储介质类型的定义
    public static final String MEDIA_CURR_DEVICE_TYPE = MEDIA_PREFIX + "device_type";    // 多媒体正在使用的设备类型，随后台设定而更改

    /**
     * NONE is zero, and SD and USB are separate non-zero values, 0x1 and 0x2.
     */
    public static final int MEDIA_DEVICE_NONE = 0x0;
    public static final int MEDIA_DEVICE_SD = 0x1;
    public static final int MEDIA_DEVICE_USB = 0x2;

    /**
     * A property name under "car.", outside the "media." prefix.
     */
    public static final String PROP_SHOW_MEDIA_SERVER_BLOCK = "car.show_media_server_block";

    public static final String MEDIA_ID3 = MEDIA_PREFIX + "id3";
    public static final String MEDIA_IS_PLAYING = MEDIA_PREFIX + "is_playing";

	//MP4信息
	public static final String MP4_PREFIX = "state.mp4.";

	/**
	 * Mirrors MEDIA_INDEX and MEDIA_DIR, with the "state.mp4." prefix in place of "media.".
	 */
	public static final String MP4_MEDIA_INDEX = MP4_PREFIX + "index";
	public static final String MP4_MEDIA_DIR = MP4_PREFIX + "dir";
    // 播放时间
    public static final String MP4_MEDIA_TIME = MP4_PREFIX + "time";
    public static final String MP4_MEDIA_SCAN_STATE = MP4_PREFIX + "scan_state";
    public static final String MP4_MEDIA_CURR_DEVICE_TYPE = MP4_PREFIX + "device_type";

	public static final String MP4_MEDIA_ID3 = MP4_PREFIX + "id3";
    public static final String MP4_MEDIA_IS_PLAYING = MP4_PREFIX + "is_playing";
}
