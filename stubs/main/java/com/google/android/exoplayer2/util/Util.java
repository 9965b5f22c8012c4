package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

/** STAND-IN (see SimpleExoPlayer). */
public class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
