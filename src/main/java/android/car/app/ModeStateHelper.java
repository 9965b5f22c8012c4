/*
 * Keeps a local copy of media state (current source, radio, local music, mp4, Bluetooth music and
 * disc video) and tells registered listeners which part changed. Data enters only through
 * onDataChange, which maps each key to a field update plus a StateType. init() pulls current
 * values from the CarDataManager and feeds most of them through that same method, so startup
 * values and pushed updates share one parsing path. The getters hand out the live state objects,
 * which later updates mutate in place. Before init() runs, every field holds its default and the
 * source is APP_ID_None.
 */
package android.car.app;

import android.car.base.CarBaseManager2;
import android.car.base.CarDataManager;
import android.car.bt.BtDefine;
import android.car.media.MediaDefine;
import android.car.radio.RadioDefine;
import android.car.utils.CallbackHelper;
import android.car.utils.NumberUtils;
import android.car.video_in.VideoInDefine;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

public class ModeStateHelper {
    private static final String TAG = "ModeStateHelper";

    /**
     * Several keys share one value, e.g. all three radio keys report RadioStateChanged, so a
     * listener must re-read the whole state object instead of assuming which field moved.
     */
    public enum StateType {
        SourceChanged,
        RadioStateChanged,
        MusicId3Changed,
        MusicTimeChanged,
        MusicIndexChanged,
        MusicPlayingChanged,
        Mp4Id3Changed,
        Mp4TimeChanged,
        Mp4IndexChanged,
        Mp4PlayingChanged,
        BtMusicStateChanged,
        DvdStateChanged,
        DvdTimeChanged
    }

    public interface OnStateChangedListener {
        void onStateChanged(StateType what);
    }

    /**
     * Returns a new array on each call; VIDEO_CURR_DIR is listed but has no case in onDataChange,
     * so its updates leave the state unchanged.
     */
    public static String[] getFilterKeys() {
        return new String[]{AppDefine.APP_STATE_CURR_SOURCE,
                RadioDefine.RADIO_DATA_COMPOSITE_MAIN_FREQ, RadioDefine.RADIO_STATE_CURR_SELECT_POS,
                RadioDefine.RADIO_STATE_CURR_FREQ_RANGE, MediaDefine.MEDIA_ID3, MediaDefine.MEDIA_INDEX, MediaDefine.MEDIA_TIME, MediaDefine.MEDIA_IS_PLAYING,
                MediaDefine.MP4_MEDIA_ID3, MediaDefine.MP4_MEDIA_INDEX, MediaDefine.MP4_MEDIA_TIME, MediaDefine.MP4_MEDIA_IS_PLAYING,
                BtDefine.BT_AVRCP_INFO, VideoInDefine.VIDEO_DISC_TYPE, VideoInDefine.VIDEO_CURR_DIR, VideoInDefine.VIDEO_FILE_COUNT, VideoInDefine.VIDEO_CURR_FILE,
                VideoInDefine.VIDEO_TITLE_INFO, VideoInDefine.VIDEO_CURR_PLAY_TIME, VideoInDefine.VIDEO_TOTAL_TIME};
    }

    /**
     * Its two inner objects are final and filled in place by fromInt and fromBundle, so a
     * reference from getRadioState keeps showing current values.
     */
    public static class RadioState {
        public final RadioDefine.FreqInfo mainFreq;
        public final RadioDefine.FreqRange range;
        public int selectPos;

        public RadioState() {
            mainFreq = new RadioDefine.FreqInfo();
            range = new RadioDefine.FreqRange();
        }
    }

    public static class MusicState {
        public int currTime;
        public int totalTime;
        public int curr;
        public int total;
        public boolean isPlaying;
        public String file;
        public String title;
        public String artist;
        public String album;
    }

    public static class Mp4State {
        public String file;
        public String title;
        public String artist;
        public String album;
        public int currTime;
        public int totalTime;
        public int curr;
        public int total;
        public boolean isPlaying;
    }

    public static class DvdState {
        public int discType;
        public int fileCurr;
        public int fileCount;
        public int titleCurr;
        public int titleTotal;
        public int currTime;
        public int totalTime;
    }

    public static class BtMusicState {
        public String title;
        public String artist;
    }

    private final CarBaseManager2 mManager;
    private final CarDataManager mDataManager;
    /**
     * Holds the raw id exactly as received, unmasked, so callers can pass it to
     * AppDefine.getAppType or isSource.
     */
    private int mCurrSource;

    //radio state
    private final RadioState mRadioState = new RadioState();
    //music state
    private final MusicState mMusicState = new MusicState();
    //mp4 state
    private final Mp4State mMp4State = new Mp4State();
    //bt music state
    private final BtMusicState mBtMusicState = new BtMusicState();
    //dvd state
    private final DvdState mDvdState = new DvdState();

    private final CallbackHelper<OnStateChangedListener> mCallbackHelper = new CallbackHelper<>();

    /**
     * Fetches the data manager once here, so manager must be non-null; no state is read until
     * init() is called.
     */
    public ModeStateHelper(CarBaseManager2 manager) {
        mCurrSource = AppDefine.APP_ID_None;
        mManager = manager;
        mDataManager = mManager.getDataManager();
    }

    /**
     * Every step except initBase and initDvd goes through onDataChange and so notifies listeners
     * that are already registered; the source is set directly and sends no SourceChanged.
     */
    public void init() {
        initBase();
        initRadio();
        initMedia();
        initMp4();
        initBt();
        initDvd();
    }

    private void initBase() {
        mCurrSource = mManager.getCurrentSource();
    }

    private void initRadio() {
        onDataChange(RadioDefine.RADIO_DATA_COMPOSITE_MAIN_FREQ, mDataManager.getInt(RadioDefine.RADIO_DATA_COMPOSITE_MAIN_FREQ, 0));
        // A null or non-Bundle result fails the instanceof test in onDataChange and keeps the
        // previous range.
        onDataChange(RadioDefine.RADIO_STATE_CURR_FREQ_RANGE, mDataManager.getBundle(RadioDefine.RADIO_STATE_CURR_FREQ_RANGE));
        onDataChange(RadioDefine.RADIO_STATE_CURR_SELECT_POS, mDataManager.getInt(RadioDefine.RADIO_STATE_CURR_SELECT_POS, 0));
    }

    private void initMedia() {
        onDataChange(MediaDefine.MEDIA_ID3, mDataManager.getBundle(MediaDefine.MEDIA_ID3));
        onDataChange(MediaDefine.MEDIA_INDEX, mDataManager.getBundle(MediaDefine.MEDIA_INDEX));
        onDataChange(MediaDefine.MEDIA_TIME, mDataManager.getBundle(MediaDefine.MEDIA_TIME));
        // Read as an int because onDataChange accepts MEDIA_IS_PLAYING only as an Integer; the
        // default 0 maps to not playing.
        onDataChange(MediaDefine.MEDIA_IS_PLAYING, mDataManager.getInt(MediaDefine.MEDIA_IS_PLAYING, 0));
    }

    private void initMp4() {
        onDataChange(MediaDefine.MP4_MEDIA_ID3, mDataManager.getBundle(MediaDefine.MP4_MEDIA_ID3));
        onDataChange(MediaDefine.MP4_MEDIA_INDEX, mDataManager.getBundle(MediaDefine.MP4_MEDIA_INDEX));
        onDataChange(MediaDefine.MP4_MEDIA_TIME, mDataManager.getBundle(MediaDefine.MP4_MEDIA_TIME));
        onDataChange(MediaDefine.MP4_MEDIA_IS_PLAYING, mDataManager.getInt(MediaDefine.MP4_MEDIA_IS_PLAYING, 0));
    }

    private void initBt() {
        // A null array, or one with fewer than two entries, is ignored by onDataChange and keeps
        // the old title and artist.
        onDataChange(BtDefine.BT_AVRCP_INFO, mDataManager.getStringArray(BtDefine.BT_AVRCP_INFO));
    }

    /**
     * Makes no reads, so DvdState fields stay 0 until a VIDEO_* key arrives through onDataChange.
     */
    private void initDvd() {
    }

    /**
     * Returns early for a null or empty key, which also keeps the string switch from throwing on
     * null. Each case writes and notifies only when the value has the expected type, and it
     * notifies even if the new value equals the old one; a key with no case changes nothing.
     */
    public void onDataChange(String key, Object value) {
        if(TextUtils.isEmpty(key)) {
            return;
        }
        switch (key) {
            case AppDefine.APP_STATE_CURR_SOURCE:
                if(value instanceof Integer) {
                    mCurrSource = (int)value;
                    notifyChanged(StateType.SourceChanged);
                }
                break;
            case RadioDefine.RADIO_DATA_COMPOSITE_MAIN_FREQ:
                if(value instanceof Integer) {
                    mRadioState.mainFreq.fromInt((int)value);
                    notifyChanged(StateType.RadioStateChanged);
                }
                break;
            case RadioDefine.RADIO_STATE_CURR_FREQ_RANGE:
                if(value instanceof Bundle) {
                    mRadioState.range.fromBundle((Bundle)value);
                    notifyChanged(StateType.RadioStateChanged);
                }
                break;
            case RadioDefine.RADIO_STATE_CURR_SELECT_POS:
                if(value instanceof Integer) {
                    mRadioState.selectPos = (int)value;
                    notifyChanged(StateType.RadioStateChanged);
                }
                break;
            case MediaDefine.MEDIA_ID3:
                if(value instanceof Bundle) {
                    Bundle bundle = (Bundle) value;
                    // Bundle.getString yields null for a missing key, so an absent tag clears the
                    // old one instead of keeping it.
                    mMusicState.file = bundle.getString(MediaDefine.KEY_FILE);
                    mMusicState.title = bundle.getString(MediaDefine.KEY_TITLE);
                    mMusicState.artist = bundle.getString(MediaDefine.KEY_ARTIST);
                    mMusicState.album = bundle.getString(MediaDefine.KEY_ALBUM);
                    notifyChanged(StateType.MusicId3Changed);
                }
                break;
            case MediaDefine.MEDIA_TIME:
                if(value instanceof Bundle) {
                    Bundle bundle = (Bundle) value;
                    // Bundle.getInt yields 0 for a missing key, so a partial bundle resets the
                    // missing field to 0.
                    mMusicState.currTime = bundle.getInt(MediaDefine.KEY_CURR);
                    mMusicState.totalTime = bundle.getInt(MediaDefine.KEY_TOTAL);
                    notifyChanged(StateType.MusicTimeChanged);
                }
                break;
            case MediaDefine.MEDIA_INDEX:
                if(value instanceof Bundle) {
                    Bundle bundle = (Bundle) value;
                    mMusicState.curr = bundle.getInt(MediaDefine.KEY_CURR);
                    mMusicState.total = bundle.getInt(MediaDefine.KEY_TOTAL);
                    notifyChanged(StateType.MusicIndexChanged);
                }
                break;
            case MediaDefine.MEDIA_IS_PLAYING:
                if(value instanceof Integer) {
                    // Only 1 means playing; 0, 2 or any other int sets false.
                    mMusicState.isPlaying = (int) value == 1;
                    notifyChanged(StateType.MusicPlayingChanged);
                }
                break;
            case MediaDefine.MP4_MEDIA_ID3:
                if(value instanceof Bundle) {
                    Bundle bundle = (Bundle) value;
                    mMp4State.file = bundle.getString(MediaDefine.KEY_FILE);
                    mMp4State.title = bundle.getString(MediaDefine.KEY_TITLE);
                    mMp4State.artist = bundle.getString(MediaDefine.KEY_ARTIST);
                    mMp4State.album = bundle.getString(MediaDefine.KEY_ALBUM);
                    notifyChanged(StateType.Mp4Id3Changed);
                }
                break;
            case MediaDefine.MP4_MEDIA_TIME:
                if(value instanceof Bundle) {
                    Bundle bundle = (Bundle) value;
                    mMp4State.currTime = bundle.getInt(MediaDefine.KEY_CURR);
                    mMp4State.totalTime = bundle.getInt(MediaDefine.KEY_TOTAL);
                    notifyChanged(StateType.Mp4TimeChanged);
                }
                break;
            case MediaDefine.MP4_MEDIA_INDEX:
                if(value instanceof Bundle) {
                    Bundle bundle = (Bundle) value;
                    mMp4State.curr = bundle.getInt(MediaDefine.KEY_CURR);
                    mMp4State.total = bundle.getInt(MediaDefine.KEY_TOTAL);
                    notifyChanged(StateType.Mp4IndexChanged);
                }
                break;
            case MediaDefine.MP4_MEDIA_IS_PLAYING:
                if(value instanceof Integer) {
                    mMp4State.isPlaying = (int)value == 1;
                    notifyChanged(StateType.Mp4PlayingChanged);
                }
                break;
            case BtDefine.BT_AVRCP_INFO: {
                // A null value passes the cast and then fails the length check, but a value of any
                // other type throws ClassCastException here. Index 0 becomes the title and index 1
                // the artist; further entries are ignored.
                String[] info = (String[]) value;
                if (info != null && info.length >= 2) {
                    mBtMusicState.title = info[0];
                    mBtMusicState.artist = info[1];
                    notifyChanged(StateType.BtMusicStateChanged);
                }
                break;
            }
            case VideoInDefine.VIDEO_DISC_TYPE:
                // Unlike the media cases, there is no type check, so the value must be a non-null
                // Integer or the cast or unboxing throws; the file-count, current-file and title
                // cases below have the same precondition.
                mDvdState.discType = (int)value;
                notifyChanged(StateType.DvdStateChanged);
                break;
            case VideoInDefine.VIDEO_CURR_FILE:
                mDvdState.fileCurr = (int)value;
                notifyChanged(StateType.DvdStateChanged);
                break;
            case VideoInDefine.VIDEO_FILE_COUNT:
                mDvdState.fileCount = (int)value;
                notifyChanged(StateType.DvdStateChanged);
                break;
            case VideoInDefine.VIDEO_TITLE_INFO:
                // One int carries both title counts; NumberUtils splits it, with the high word
                // giving the total and the low word the current title.
                int v = (int)value;
                mDvdState.titleTotal = NumberUtils.getHighWord(v);
                mDvdState.titleCurr = NumberUtils.getLowWord(v);
                notifyChanged(StateType.DvdStateChanged);
                break;
            // The two time keys report DvdTimeChanged, while the other DVD keys report
            // DvdStateChanged.
            case VideoInDefine.VIDEO_CURR_PLAY_TIME:
                if(value instanceof Integer) {
                    mDvdState.currTime = (int) value;
                    notifyChanged(StateType.DvdTimeChanged);
                }
                break;
            case VideoInDefine.VIDEO_TOTAL_TIME:
                if(value instanceof Integer) {
                    mDvdState.totalTime = (int) value;
                    notifyChanged(StateType.DvdTimeChanged);
                }
                break;
            default:
                break;
        }
    }

    private void notifyChanged(StateType what) {
        // Skips creating the lambda when no listener is registered; otherwise it hands the same
        // StateType to CallbackHelper for its registered listeners.
        if(mCallbackHelper.isEmpty()) {
            return;
        }
        mCallbackHelper.callback(callback -> callback.onStateChanged(what));
    }

    public void registerListener(OnStateChangedListener listener) {
        // Passes a null Handler; the two-argument overload passes the given Handler on to
        // CallbackHelper.
        mCallbackHelper.registerCallback(listener, null);
    }

    public void registerListener(OnStateChangedListener listener, Handler handler) {
        mCallbackHelper.registerCallback(listener, handler);
    }

    public void unregisterListener(OnStateChangedListener listener) {
        mCallbackHelper.unregisterCallback(listener);
    }

    public int getCurrSource() {
        return mCurrSource;
    }

    /**
     * Returns the shared instance itself, not a copy: it changes under the caller on later
     * updates, and the caller's writes change the helper's state.
     */
    public RadioState getRadioState() {
        return mRadioState;
    }

    public MusicState getMusicState() {
        return mMusicState;
    }

    public Mp4State getMp4State() {
        return mMp4State;
    }

    public BtMusicState getBtMusicState() {
        return mBtMusicState;
    }

    public DvdState getDvdState() {
        return mDvdState;
    }
}
