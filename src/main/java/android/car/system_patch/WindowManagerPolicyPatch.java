package android.car.system_patch;

/**
 * WindowManagerPolicyPatch to patch WindowManagerPolicy hidden constants like FLAG_INJECTED
 * <p> This class can be used in user process.
 */
public class WindowManagerPolicyPatch {
    /**
     * Copied flag bit; it must match the platform's value to be recognised.
     */
    public static final int FLAG_INJECTED = 0x01000000;
}
