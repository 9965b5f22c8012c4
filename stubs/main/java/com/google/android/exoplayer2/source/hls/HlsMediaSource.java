package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

/** STAND-IN (see SimpleExoPlayer): an HLS stream by its playlist URI. */
public class HlsMediaSource implements MediaSource {
    private final Uri mUri;

    private HlsMediaSource(Uri uri) {
        mUri = uri;
    }

    @Override
    public Uri getUri() {
        return mUri;
    }

    public static class Factory {
        /**
         * Ignored here; ExoPlayer fetches through it.
         */
        public Factory(DefaultHttpDataSourceFactory dataSourceFactory) {
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri);
        }
    }
}
