/*
 * Reads a boolean system property built from the log tag, falling back to the given default.
 */
package android.car.utils;

import android.os.SystemProperties;

public class LogHelper {

    public LogHelper() { }

    public static boolean isLogAble(String tag, boolean defaultValue) { 
        String propertyName = "persist.log_" + tag;
        // Names past 31 characters keep only their first 31.
        if (propertyName.length() > 31) {
            propertyName = propertyName.substring(0, 31);
        }
            return SystemProperties.getBoolean(propertyName, defaultValue);
    }
}
