package com.google.android.exoplayer2;

import android.content.Context;

/** STAND-IN (see SimpleExoPlayer). */
public class ExoPlayerFactory {
    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer();
    }
}
