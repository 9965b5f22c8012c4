package android.car.define.prop;

/**
 * Media properties
 */

public class MediaProp {
    // Don't restore mute status while av source is changed if set as 0
    public static final String PROP_MUSIC_SWITCH_MUTE =
            "persist.car.music_switch_mute";

    // Set previous music style
    public static final String PROP_PREV_STYLE =
            "persist.car.prev_style";
}
