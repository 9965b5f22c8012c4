/*
 * Listener for media changes: ID3 tags, playback time, track index and play state, as decoded by
 * CarManagerImpl.
 */
package android.car.api.callback;

public interface MediaCallback {
    void onMediaId3InfoChanged(String file, String title, String artist, String album);

    void onMediaTimeChanged(int currTime, int totalTime);

    void onMediaIndexChanged(int curr, int total);

    void onMediaIsPlayChanged(boolean isPlay);
}
