package com.google.android.exoplayer2.upstream;

/** STAND-IN (see SimpleExoPlayer): the user agent streams would be fetched with. */
public class DefaultHttpDataSourceFactory {
    public final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }
}
