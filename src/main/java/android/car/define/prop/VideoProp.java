package android.car.define.prop;

import android.os.SystemProperties;

/**
 * video device properties
 */
public class VideoProp {
    // Camera setting position, one of the CCD_SET_POS_* values
    public static final String PROP_CCD_SET_POS = "car.ccd_set_pos";

    // Set the camera right and top position
    public static final String CCD_SET_POS_RIGHT_TOP = "right_top";
    // Set the camera left and top position
    public static final String CCD_SET_POS_LEFT_TOP = "left_top";
    // Set the camera left and bottom position
    public static final String CCD_SET_POS_LEFT_BOTTOM = "left_bottom";
    // Set the camera right and bottom position
    public static final String CCD_SET_POS_RIGHT_BOTTOM = "right_bottom";
    // Set the camera top and center position
    public static final String CCD_SET_POS_CENTER_TOP = "center_top";
    // Set the camera bottom and center position
    public static final String CCD_SET_POS_CENTER_BOTTOM = "center_bottom";

    /**
     *  VIDEO_LOGO_TYPE_BOOTLOGO: Show black if bootlogo not exist
     *  VIDEO_LOGO_TYPE_FILE: Show boot logo file or black screen if no such file
     *  VIDEO_LOGO_TYPE_BLACK: Show black screen directly
     *  Default: VIDEO_LOGO_TYPE_BLACK
     */
    public static final String PROP_VIDEO_LOGO = "persist.car.video_logo";

    /**
     * Path of the logo shown when the type is VIDEO_LOGO_TYPE_FILE; a black screen is shown if the
     * file is absent.
     */
    public static final String PROP_VIDEO_LOGO_FILE = "persist.car.video_logo_file";

    public static final String PROP_SIGNAL_TYPE = "persist.car.signal_type";

    // Set default backcar show parkline
    public static final String PROP_DEF_SHOW_PARK_LINE =
            "persist.car.def_show_park_line";

    // Set default backcar show trackline
    public static final String PROP_DEF_SHOW_TRACK_LINE =
            "persist.car.def_show_track_line";

    // Set as 1 if need create default track line for parrot platform
    public static final String PROP_BACK_CCD_TRACK_SHOW =
            "persist.car.back_ccd_track_show";

    // Set as 1 if need close backlight when backcar exit
    public static final String PROP_BACKCAR_CLOSE_BACKLIGHT =
            "persist.car.backcar_close_bl";

    // Set as 1 if need record backcar start times
    public static final String PROP_BACKCAR_ST_TIMES =
            "persist.car.backcar_st_times";

    // Show boot logo
    public static final int VIDEO_LOGO_TYPE_BOOTLOGO = 0;

    // Show logo file
    public static final int VIDEO_LOGO_TYPE_FILE = 1;

    // Show black screen directly
    public static final int VIDEO_LOGO_TYPE_BLACK = 2;

    // Set VIDEO_LOGO_TYPE_BLACK as default
    public static final int VIDEO_LOGO_TYPE_DEFAULT = VIDEO_LOGO_TYPE_BLACK;

    /**
     * Reads the logo type as an int; if unset or not numeric it returns VIDEO_LOGO_TYPE_DEFAULT
     * (2, black). Values outside 0..2 are returned unchanged, so callers must handle unknown
     * types.
     */
    public static int getVideoLogoType() {
        return SystemProperties.getInt(PROP_VIDEO_LOGO, VIDEO_LOGO_TYPE_DEFAULT);
    }
}
