package com.google.android.exoplayer2.source;

import android.net.Uri;

/** STAND-IN (see SimpleExoPlayer): the stream a player is prepared with. */
public interface MediaSource {
    /**
     * Not in ExoPlayer.
     */
    Uri getUri();
}
