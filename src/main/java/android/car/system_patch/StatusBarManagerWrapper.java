/*
 * Collapses the status bar panels by reflection on the statusbar system service, and reads and
 * edits the icon_blacklist secure setting, a comma-separated list of slot names such as
 * SLOT_AIRPLANE. The set helpers build on the string helpers. Add and remove read the current set,
 * change it, and write it back joined with commas, so each call is a separate read followed by a
 * write. Failures are printed and swallowed.
 */
package android.car.system_patch;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashSet;

/**
 * Wrapper class for getting StatusBarManager, since StatusBarManager is a hidden class,
 * so that the app can access hidden StatusBarManager method through this wrapper class
 */

public class StatusBarManagerWrapper {
    public static final String SLOT_AIRPLANE = "airplane";

    public static void collapsePanels(Context context) {
        Object service = context.getSystemService("statusbar");
        // Returns silently when the service is unavailable, so callers get no signal that nothing
        // happened.
        if (null == service) {
            return;
        }

        try {
            Class<?> clazzStatusBarManager = Class.forName("android.app.StatusBarManager");

            Method methodCollapse = null;
            // Up to API level 16 the method is named collapse; later levels use collapsePanels.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                methodCollapse = clazzStatusBarManager.getMethod("collapse");
            } else {
                methodCollapse = clazzStatusBarManager.getMethod("collapsePanels");
            }
            methodCollapse.setAccessible(true);
            methodCollapse.invoke(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static final String ICON_BLACKLIST = "icon_blacklist";

    public static String getIconBlacklistStr(Context context) {
        String str = null;
        try {
            str = Settings.Secure.getString(context.getContentResolver(), ICON_BLACKLIST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static boolean setIconBlacklistStr(Context context, String str) {
        boolean ret = false;
        try {
            ret = Settings.Secure.putString(context.getContentResolver(), ICON_BLACKLIST, str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static HashSet<String> getIconBlacklist(Context context) {
        String blackListStr = getIconBlacklistStr(context);
        // A missing setting is treated as empty. Splitting and skipping empty pieces also drops
        // stray commas, so "airplane,,wifi" yields {airplane, wifi}, and "" yields an empty set.
        if (blackListStr == null) {
            blackListStr = "";
        }

        HashSet<String> ret = new HashSet<>();
        for (String slot : blackListStr.split(",")) {
            if (TextUtils.isEmpty(slot)) {
                continue;
            }
            ret.add(slot);
        }
        return ret;
    }

    public static boolean setIconBlacklist(Context context, HashSet<String> blacklist) {
        boolean ret = false;
        try {
            // HashSet iteration order decides the written order, so the stored string may come
            // back reordered. An empty set writes an empty string.
            ret = setIconBlacklistStr(context, TextUtils.join(",", blacklist));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static void addIconBlacklistSlot(Context context, String slot) {
        HashSet<String> blacklist = getIconBlacklist(context);
        blacklist.add(slot);
        // The boolean result is ignored, so a failed write is not reported to the caller.
        setIconBlacklist(context, blacklist);
    }

    public static void removeIconBlacklistSlot(Context context, String slot) {
        HashSet<String> blacklist = getIconBlacklist(context);
        blacklist.remove(slot);
        setIconBlacklist(context, blacklist);
    }
}
