/*
 * Media facade. Listener registration is forwarded to the shared CarManagerImpl. Current values
 * are read from the impl's data manager under the same keys and bundle fields that onDataChange
 * decodes. Playback commands go out as broadcast intents. The bundle getters return null when no
 * bundle is stored for their key.
 */
package android.car.api.manager;

import android.car.api.bean.MusicId3Info;
import android.car.api.callback.MediaCallback;
import android.car.define.ActionDefine;
import android.car.media.MediaDefine;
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

    public MusicId3Info getMusicId3Info() {
        // Built from the same bundle fields that CarManagerImpl reads for MEDIA_ID3, so the getter
        // and the callback report the same data.
        Bundle bundle = mImpl.getDataManager().getBundle(MediaDefine.MEDIA_ID3);
        if (bundle != null) {
            String file = bundle.getString(MediaDefine.KEY_FILE);
            String title = bundle.getString(MediaDefine.KEY_TITLE);
            String artist = bundle.getString(MediaDefine.KEY_ARTIST);
            String album = bundle.getString(MediaDefine.KEY_ALBUM);
            return new MusicId3Info(file, title, artist, album);
        }
        return null;
    }

    public boolean isMusicPlaying() {
        // Returns false when the data manager has no value for the key.
        return mImpl.getDataManager().getBoolean(MediaDefine.MEDIA_IS_PLAYING, false);
    }

    public int[] getMusicTimeInfo() {
        Bundle bundle = mImpl.getDataManager().getBundle(MediaDefine.MEDIA_TIME);
        if (bundle != null) {
            int currTime = bundle.getInt(MediaDefine.KEY_CURR);
            int totalTime = bundle.getInt(MediaDefine.KEY_TOTAL);
            // Index 0 is the current time and index 1 the total. A null return means no data yet,
            // so callers must check before indexing.
            return new int[]{currTime, totalTime};
        }
        return null;
    }

    public int[] getMusicIndexInfo() {
        Bundle bundle = mImpl.getDataManager().getBundle(MediaDefine.MEDIA_INDEX);
        if (bundle != null) {
            int curr = bundle.getInt(MediaDefine.KEY_CURR);
            int total = bundle.getInt(MediaDefine.KEY_TOTAL);
            // Index 0 is the current track position and index 1 the total count, the same pair
            // onMediaIndexChanged receives.
            return new int[]{curr, total};
        }
        return null;
    }


    /**
     * Commands are one-way broadcasts. The receiver of CAR_ACTION_MEDIA_CMD reads the command from
     * EXTRA_CMD, and nothing reports back to the caller.
     */
    private void sendMediaCmd(String cmd) {
        Intent intent = new Intent(ActionDefine.CAR_ACTION_MEDIA_CMD);
        intent.putExtra(ActionDefine.EXTRA_CMD, cmd);
        mContext.sendBroadcast(intent);
    }

    public void musicPrev() {
        sendMediaCmd(MediaDefine.CMD_PREV);
    }

    public void musicNext() {
        sendMediaCmd(MediaDefine.CMD_NEXT);
    }

    public void musicPlay() {
        sendMediaCmd(MediaDefine.CMD_PLAY_PAUSE);
    }
}
