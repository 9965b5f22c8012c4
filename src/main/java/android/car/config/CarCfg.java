/*
 * Reads configuration values kept one per file, with the key used as the file name. Keys that
 * start with the factory prefix are looked up in the factory directories, and all other keys in
 * the persist directories. Each list is tried in order, so a file in the first directory overrides
 * the second. getInt parses the same text.
 */
package android.car.config;

import android.car.utils.FileUtils;
import android.text.TextUtils;

import java.io.File;

public class CarCfg {
    private static final String FACTORY_PREFIX   = "data.factory";

    // 注意：优先使用前者的
    private static final String FACTORY_DIR = "/data/zq_factory/factory_set/";
    private static final String DEF_FACTORY_DIR = "/system/ziqi/factory_set/";
    private static final String[] FACTORY_DIR_LIST = {FACTORY_DIR, DEF_FACTORY_DIR};

    // 注意：优先使用前者的
    private static final String PERSIST_DIR = "/data/car_set/";
    private static final String DEF_PERSIST_DIR = "/system/ziqi/car_set/";
    private static final String[] PERSIST_DIR_LIST = {PERSIST_DIR, DEF_PERSIST_DIR};

    private static boolean isFactoryKey(String key) {
        return key != null && key.startsWith(FACTORY_PREFIX);
    }

    public static String getString(String key, String defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }

        String[] dirs;
        if (isFactoryKey(key)) {
            dirs = FACTORY_DIR_LIST;
        } else {
            dirs = PERSIST_DIR_LIST;
        }
        // The first file that exists and reads without an exception wins. A failed read falls
        // through to the next directory, and if no directory succeeds the default is returned.
        for (String dir : dirs) {
            File file = new File(dir, key);
            if (file.exists()) {
                try {
                    return FileUtils.readTextFile(file, 0, null);
                } catch (Exception e) {
                }
            }
        }
        return defaultValue;
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static int getInt(String key, int defaultValue) {
        String value = getString(key, null);
        if (value != null) {
            try {
                // decode accepts "10", "0x0A" or "012" (octal, which gives 10). It does not trim,
                // so whitespace such as a trailing newline makes it throw and the default is
                // returned.
                return Integer.decode(value);
            } catch (Exception e) {
            }
        }
        return defaultValue;
    }
}
