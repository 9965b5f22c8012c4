/*
 * Builds a broadcast Intent carrying TTS text, delay, type and id extras, and sends it after the
 * chosen delay. makeText creates an instance with its own Intent and Handler. The setters add
 * extras, play() cancels any send this instance still has pending and schedules a new one, and the
 * Handler broadcasts mIntent when the delay ends. Because the Intent is read at send time, extras
 * changed after play() but before the delay ends go out with the broadcast.
 */
package android.car.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemProperties;

/**
 * TTS generator helper class
 */
public class TtsUtils {
    static final String TAG = "TtsUtils";

    /** tts broadcast action */
    public static final String ACTION_TTS = "android.car.action.TTS";

    private Context mContext;
    /**
     * Reused for every play of this instance, so extras set by earlier setter calls accumulate.
     */
    private Intent mIntent;


    /** tts speak timeout. */
    public static final long TIMEOUT_NO = 0L;
    /** tts speak delay. no delay normally */
    public static final long DELAY_NO = 0L;

    /** empty tts string */
    public static final String TEXT_EMPTY = "";

    public static final String TYPE_ABSOLUTE = "absolute";
    public static final String TYPE_NORMAL = "normal";
    public static final String TYPE_MEDIA = "media";
    public static final String TYPE_RADIO = "radio";
    public static final String TYPE_DVR = "dvr";
    public static final String TYPE_TPMS = "tpms";
    public static final String TYPE_CANBUS = "canbus";
    public static final String TYPE_NAVI = "navi";
    public static final String TYPE_SETTING = "setting";
    public static final String TYPE_SYSTEM = "system";
    public static final String TYPE_AUX = "aux";

    /**
     * System property names meant for canTypePlay, one per TTS type.
     */
    public static final String PERSIST_TYPE_NORMAL = "persist.car.vtype_normal";
    public static final String PERSIST_TYPE_MEDIA = "persist.car.vtype_media";
    public static final String PERSIST_TYPE_RADIO = "persist.car.vtype_radio";
    public static final String PERSIST_TYPE_DVR = "persist.car.vtype_dvr";
    public static final String PERSIST_TYPE_AUX = "persist.car.vtype_aux";
    public static final String PERSIST_TYPE_TPMS = "persist.car.vtype_tpms";
    public static final String PERSIST_TYPE_CANBUS = "persist.car.vtype_canbus";
    public static final String PERSIST_TYPE_NAVI = "persist.car.vtype_navi";
    public static final String PERSIST_TYPE_SETTING = "persist.car.vtype_setting";
    public static final String PERSIST_TYPE_SYSTEM = "persist.car.vtype_system";

    private static final int MSG_TTS = 1;

    /**
     * Milliseconds the Handler waits before broadcasting; setDelay also copies it into the
     * KEY_DELAY extra, so the receiver sees the same value.
     */
    private long mDelay = DELAY_NO;

    private TtsUtils(Context context){
        mContext = context;
        mIntent = new Intent(ACTION_TTS);
    }



    /**
     * The no-argument Handler binds to the looper of the constructing thread, so makeText must be
     * called on a thread that has one.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_TTS:
                    mContext.sendBroadcast(mIntent);
                    break;
            }
        }
    };

    /**
     * Example: makeText(ctx, "hi", 500).play(), then play() again 300 ms later, cancels the first
     * send and broadcasts 500 ms after the second call; only this instance's messages are removed.
     */
    public void play() {

        removeTts();
        mHandler.sendEmptyMessageDelayed(MSG_TTS, mDelay);
    }

    public static TtsUtils makeText(Context context) {
        return new TtsUtils(context);
    }

    public static TtsUtils makeText(Context context, String text) {
        TtsUtils r = makeText(context);
        r.setText(text);
        return r;
    }

    public static TtsUtils makeText(Context context, String text, long delay) {
        TtsUtils r = makeText(context);
        r.setText(text);
        r.setDelay(delay);
        return r;
    }

    public static TtsUtils makeText(Context context, String text, long delay, String type) {
        TtsUtils r = makeText(context);
        r.setText(text);
        r.setDelay(delay);
        r.setType(type);
        return r;
    }

    public void setText(String text) {
        mIntent.putExtra(TtsUtils.KEY_TEXT, text);
    }

    public void setType(String type) {
        mIntent.putExtra(TtsUtils.KEY_TYPE, type);
    }

    public void setDelay(long delay) {
        mIntent.putExtra(TtsUtils.KEY_DELAY, delay);
        mDelay = delay;
    }

    public void setId(long id) {
        mIntent.putExtra(TtsUtils.KEY_ID, id);
    }

    /**
     * Reads the boolean property named by pType, such as PERSIST_TYPE_MEDIA; an unset property
     * counts as true.
     */
    public static boolean canTypePlay(String pType) {
        return SystemProperties.getBoolean(pType, true);
    }

    public void removeTts() {
        mHandler.removeMessages(MSG_TTS);
    }

    /**
     * tts speak text key. String.
     * */
    public static final String KEY_TEXT = "text";

    /**
     * tts speak delay key. long.
     * */
    public static final String KEY_DELAY = "delay";

    /**
     * tts speak timeout key. long.
     * */
    public static final String KEY_TIMEOUT = "timeout";

    /**
     * tts type key, String. absolute, normal, media, radio, dvr, tpms
     * */
    public static final String KEY_TYPE = "type";

    /**
     * tts id key. long.
     * */
    public static final String KEY_ID = "id";
}
