package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * STAND-IN for ExoPlayer 2 (its old API is not served here): a plain player that keeps the media
 * source it is given and its play/release state; it fetches and renders nothing.
 */
public class SimpleExoPlayer {
    private MediaSource mSource;
    private boolean mPlayWhenReady;
    private boolean mReleased;

    public void prepare(MediaSource source, boolean resetPosition, boolean resetState) {
        mSource = source;
    }

    public MediaSource getMediaSource() {
        return mSource;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        mPlayWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        // False after release here, unlike ExoPlayer.
        return mPlayWhenReady && !mReleased;
    }

    public void release() {
        mReleased = true;
    }
}
