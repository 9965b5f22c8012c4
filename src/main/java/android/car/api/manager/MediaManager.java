package android.car.api.manager;

import android.car.api.bean.MusicId3Info;
import android.car.api.callback.MediaCallback;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class MediaManager {
    private static final String TAG = "Api-MediaManager";

    private CarManagerImpl mImpl;
    private Context mContext;

    MediaManager(Context context, CarManagerImpl impl) {
        mContext = context;
        mImpl = impl;
    }

    public void registerMediaCallback(MediaCallback callback) {
        mImpl.registerMediaCallback(callback, null);
    }

    public void registerMediaCallback(MediaCallback callback, Handler handler) {
        mImpl.registerMediaCallback(callback, handler);
    }

    public void unregisterMediaCallback(MediaCallback callback) {
        mImpl.unregisterMediaCallback(callback);
    }

    /**
     * Returns null when no ID3 bundle is stored yet.
     */
    public MusicId3Info getMusicId3Info() {
        Bundle bundle = mImpl.getDataManager().getBundle("media.id3");
        if (bundle != null) {
            String file = bundle.getString("file");
            String title = bundle.getString("title");
            String artist = bundle.getString("artist");
            String album = bundle.getString("album");
            return new MusicId3Info(file, title, artist, album);
        }
        return null;
    }

    public boolean isMusicPlaying() {
        // Defaults to false when the key has never been set.
        return mImpl.getDataManager().getBoolean("media.is_playing", false);
    }

    /**
     * Returns {curr, total}, or null when no bundle is stored; absent entries inside the bundle
     * read as 0.
     */
    public int[] getMusicTimeInfo() {
        Bundle bundle = mImpl.getDataManager().getBundle("media.time");
        if (bundle != null) {
            int currTime = bundle.getInt("curr");
            int totalTime = bundle.getInt("total");
            return new int[]{currTime, totalTime};
        }
        return null;
    }

    /**
     * Same layout as the time info: {curr, total}, or null.
     */
    public int[] getMusicIndexInfo() {
        Bundle bundle = mImpl.getDataManager().getBundle("media.index");
        if (bundle != null) {
            int curr = bundle.getInt("curr");
            int total = bundle.getInt("total");
            return new int[]{curr, total};
        }
        return null;
    }


    /**
     * Commands are broadcast, not requested, so there is no reply or delivery check.
     */
    private void sendMediaCmd(String cmd) {
        Intent intent = new Intent("android.car.action.MEDIA_CMD");
        intent.putExtra("cmd", cmd);
        mContext.sendBroadcast(intent);
    }

    public void musicPrev() {
        sendMediaCmd("prev");
    }

    public void musicNext() {
        sendMediaCmd("next");
    }

    /**
     * A single toggle command; it both plays and pauses.
     */
    public void musicPlay() {
        sendMediaCmd("play_pause");
    }
}
