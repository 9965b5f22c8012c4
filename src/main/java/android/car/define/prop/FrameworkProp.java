package android.car.define.prop;

/**
 * Framework properties
 */

public class FrameworkProp {
    // Show AF master volume
    public static final String PROP_AF_MASTER_VOLUME = "persist.car.af_master_volume";

    // Enable fix volume feature
    public static final String PROP_AF_FIX_VOLUME_FLAG = "persist.car.af_fix_volume_flag";

    // Set as 1 to enable fstrim codes
    public static final String PROP_ENABLE_FSTRIM = "persist.car.enable_fstrim";

    // Show car setting sound effect equalizer
    public static final String PROP_CAR_SOUND_EFFECT = "persist.car.car_sound_effect";

    // Set as 1 if in backcar mode
    public static final String PROP_SYS_IN_BACKCAR = "sys.car.in_backcar";

    // Set as 1 if need skip video when booting
    public static final String PROP_SYS_SKIP_VIDEO = "sys.skip.video";
}
