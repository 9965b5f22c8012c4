package android.car.system_patch;

/**
 * ViewPatch to patch View hidden constants, for example, View.STATUS_BAR_TRANSIENT
 * <p> This class can be used in user process.
 */
public class ViewPatch {
    /**
     * Copied bit value; it must stay equal to the platform's hidden flag to have effect.
     */
    public static final int STATUS_BAR_TRANSIENT = 0x04000000;
}
