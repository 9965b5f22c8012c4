/*
 * Holds audio constants as plain static finals: volume-adjust values for mute and unmute, an
 * audio-focus value, and the action and extra names of the volume-change and mute-change
 * broadcasts, all readable without any lookup at run time.
 */
package android.car.system_patch;

public class AudioManagerPatch {

	public static final int ADJUST_MUTE = -100;
	public static final int ADJUST_UNMUTE = 100;
    public static final int AUDIOFOCUS_NONE = 0;
    public static final String EXTRA_PREV_VOLUME_STREAM_VALUE = "android.media.EXTRA_PREV_VOLUME_STREAM_VALUE";
    public static final String EXTRA_STREAM_VOLUME_MUTED = "android.media.EXTRA_STREAM_VOLUME_MUTED";
    public static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";
    public static final String EXTRA_VOLUME_STREAM_VALUE = "android.media.EXTRA_VOLUME_STREAM_VALUE";
    public static final String STREAM_MUTE_CHANGED_ACTION = "android.media.STREAM_MUTE_CHANGED_ACTION";
    public static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

}
