package android.car.utils;

import android.car.system_patch.IWindowManagerWrapper;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.WindowManager;

public class SystemUtils {
    private static final String TAG = "SystemUtils";

    /**
     * Writes the real size of the default display, in pixels, into size.
     */
    public static void getScreenSize(Context context, Point size) {
        // getRealSize includes the areas taken by system bars, unlike getSize.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealSize(size);
    }

    /**
     * Returns null when the hidden window manager cannot be reached, so callers may try again.
     */
    public static IWindowManagerWrapper getIWindowManager() {
        try {
            // Any exception from the wrapper's constructor is logged and turned into null instead
            // of being thrown.
            return new IWindowManagerWrapper();
        } catch (Exception e) {
            Log.e(TAG, "getIWindowManager: " + e);
            return null;
        }
    }
}
