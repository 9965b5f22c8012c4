package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.SimpleExoPlayer;

/** STAND-IN (see SimpleExoPlayer): a plain view that holds its player and artwork. */
public class PlayerView extends FrameLayout {
    private SimpleExoPlayer mPlayer;
    private Drawable mDefaultArtwork;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(SimpleExoPlayer player) {
        mPlayer = player;
    }

    public SimpleExoPlayer getPlayer() {
        return mPlayer;
    }

    public void setDefaultArtwork(Drawable artwork) {
        mDefaultArtwork = artwork;
        setForeground(artwork);
    }

    public Drawable getDefaultArtwork() {
        return mDefaultArtwork;
    }

    /**
     * Ignored here; ExoPlayer colours the shutter view.
     */
    public void setShutterBackgroundColor(int color) {
    }
}
