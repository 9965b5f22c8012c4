/*
 * Turns typed calls into one-way requests on the CarBaseManager2 given to the constructor. Each
 * method packs its arguments into a fresh Bundle under ServiceDefine argument keys and hands it,
 * with a VideoInDefine request key, to requestOneway; nothing is returned and no state is kept
 * between calls.
 */
package android.car.video_in;

import android.car.base.CarBaseManager2;
import android.car.define.ServiceDefine;
import android.os.Bundle;

public class VideoInRequest {

    /**
     * Not null-checked; a null manager makes every request method throw NullPointerException.
     */
    private CarBaseManager2 mManager;

    public VideoInRequest(CarBaseManager2 manager) {
        mManager = manager;
    }

    public void sendTouchPoint(int type, int x, int y) {
        Bundle bundle = new Bundle();
        // Type and coordinates travel under three separate keys, unlike the single ARG_INT used by
        // the other requests.
        bundle.putInt(ServiceDefine.ARG_TYPE, type);
        bundle.putInt(ServiceDefine.ARG_POINT_X, x);
        bundle.putInt(ServiceDefine.ARG_POINT_Y, y);
        mManager.requestOneway(VideoInDefine.VIDEO_REQ_SEND_TOUCH_POINT, bundle);
    }

    public void setEncoding(int encoding) {
        Bundle bundle = new Bundle();
        bundle.putInt(ServiceDefine.ARG_INT, encoding);
        mManager.requestOneway(VideoInDefine.VIDEO_REQ_SET_ENCODING, bundle);
    }

    public void selectDir(int index) {
        Bundle bundle = new Bundle();
        // The index is passed on as given, with no range check.
        bundle.putInt(ServiceDefine.ARG_INT, index);
        mManager.requestOneway(VideoInDefine.VIDEO_REQ_SELECT_DIR, bundle);
    }

    public void selectFile(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(ServiceDefine.ARG_INT, index);
        mManager.requestOneway(VideoInDefine.VIDEO_REQ_SELECT_FILE, bundle);
    }

    public void selectPlayType(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(ServiceDefine.ARG_INT, index);
        mManager.requestOneway(VideoInDefine.VIDEO_REQ_SELECT_PLAY_TYPE, bundle);
    }

    public void selectTitle(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(ServiceDefine.ARG_INT, index);
        mManager.requestOneway(VideoInDefine.VIDEO_REQ_SELECT_TITLE, bundle);
    }

    public void selectPlayIndex(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(ServiceDefine.ARG_INT, index);
        mManager.requestOneway(VideoInDefine.VIDEO_REQ_SELECT_PLAY_INDEX, bundle);
    }

    public void selectPlayTime(int time) {
        Bundle bundle = new Bundle();
        bundle.putInt(ServiceDefine.ARG_INT, time);
        mManager.requestOneway(VideoInDefine.VIDEO_REQ_SELECT_PLAY_TIME, bundle);
    }

    public void sendTvHasSignal(boolean hasSignal) {
        Bundle bundle = new Bundle();
        // The boolean is sent as an int under ARG_INT, 1 for true and 0 for false.
        bundle.putInt(ServiceDefine.ARG_INT, hasSignal ? 1 : 0);
        mManager.requestOneway(VideoInDefine.VIDEO_REQ_SEND_TV_HAS_SIGNAL, bundle);
    }

    public void exitTvSearch() {
        // This request has no arguments, so null is passed in place of a Bundle.
        mManager.requestOneway(VideoInDefine.VIDEO_REQ_EXIT_TV_SEARCH, null);
    }
}
