package android.car.app;

import android.car.base.CarBaseManager2;
import android.car.base.CarDataManager;
import android.car.radio.RadioDefine;
import android.car.utils.CallbackHelper;
import android.car.utils.NumberUtils;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

/**
 * Caches source, radio, media, mp4, BT and DVD state from data keys and tells listeners which part
 * changed. The getters return the live objects, which onDataChange updates in place.
 */
public class ModeStateHelper {
    private static final String TAG = "ModeStateHelper";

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
     * Must list the same keys that onDataChange handles. A key missing here is never routed to the
     * cache.
     */
    public static String[] getFilterKeys() {
        return new String[]{AppDefine.APP_STATE_CURR_SOURCE,
                "data.radio.composite_main_freq", "state.radio.curr_select_pos",
                "state.radio.curr_freq_range", "media.id3", "media.index", "media.time", "media.is_playing",
                "state.mp4.id3", "state.mp4.index", "state.mp4.time", "state.mp4.is_playing",
                "state.bt.avrcp_info", "state.video.disc_type", "state.video.curr_dir", "state.video.file_count", "state.video.curr_file",
                "state.video.title_info", "state.video.curr_play_time", "state.video.total_time"};
    }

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

    public ModeStateHelper(CarBaseManager2 manager) {
        mCurrSource = AppDefine.APP_ID_None;
        mManager = manager;
        mDataManager = mManager.getDataManager();
    }

    /**
     * Each step pushes the stored value through onDataChange. Listeners already registered get one
     * notification per key that has a value of the expected type.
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
        // The source comes from the manager rather than the state key, so SourceChanged is not
        // fired here.
        mCurrSource = mManager.getCurrentSource();
    }

    private void initRadio() {
        // A missing frequency or position reads as 0 and is applied and notified like a real
        // value.
        onDataChange("data.radio.composite_main_freq", mDataManager.getInt("data.radio.composite_main_freq", 0));
        onDataChange("state.radio.curr_freq_range", mDataManager.getBundle("state.radio.curr_freq_range"));
        onDataChange("state.radio.curr_select_pos", mDataManager.getInt("state.radio.curr_select_pos", 0));
    }

    private void initMedia() {
        onDataChange("media.id3", mDataManager.getBundle("media.id3"));
        onDataChange("media.index", mDataManager.getBundle("media.index"));
        onDataChange("media.time", mDataManager.getBundle("media.time"));
        onDataChange("media.is_playing", mDataManager.getInt("media.is_playing", 0));
    }

    private void initMp4() {
        onDataChange("state.mp4.id3", mDataManager.getBundle("state.mp4.id3"));
        onDataChange("state.mp4.index", mDataManager.getBundle("state.mp4.index"));
        onDataChange("state.mp4.time", mDataManager.getBundle("state.mp4.time"));
        onDataChange("state.mp4.is_playing", mDataManager.getInt("state.mp4.is_playing", 0));
    }

    private void initBt() {
        onDataChange("state.bt.avrcp_info", mDataManager.getStringArray("state.bt.avrcp_info"));
    }

    /**
     * No values are read here. DVD fields stay 0 until their keys change.
     */
    private void initDvd() {
    }

    /**
     * An empty or null key is ignored. Unknown keys fall through with no effect.
     */
    public void onDataChange(String key, Object value) {
        if(TextUtils.isEmpty(key)) {
            return;
        }
        switch (key) {
            case AppDefine.APP_STATE_CURR_SOURCE:
                // Values of the wrong type are dropped silently, and the cached value is kept.
                if(value instanceof Integer) {
                    mCurrSource = (int)value;
                    notifyChanged(StateType.SourceChanged);
                }
                break;
            case "data.radio.composite_main_freq":
                if(value instanceof Integer) {
                    mRadioState.mainFreq.fromInt((int)value);
                    notifyChanged(StateType.RadioStateChanged);
                }
                break;
            case "state.radio.curr_freq_range":
                if(value instanceof Bundle) {
                    mRadioState.range.fromBundle((Bundle)value);
                    notifyChanged(StateType.RadioStateChanged);
                }
                break;
            case "state.radio.curr_select_pos":
                if(value instanceof Integer) {
                    mRadioState.selectPos = (int)value;
                    notifyChanged(StateType.RadioStateChanged);
                }
                break;
            case "media.id3":
                if(value instanceof Bundle) {
                    Bundle bundle = (Bundle) value;
                    // Bundle.getString gives null for absent fields, and getInt gives 0. A partial
                    // bundle therefore clears the fields it lacks.
                    mMusicState.file = bundle.getString("file");
                    mMusicState.title = bundle.getString("title");
                    mMusicState.artist = bundle.getString("artist");
                    mMusicState.album = bundle.getString("album");
                    notifyChanged(StateType.MusicId3Changed);
                }
                break;
            case "media.time":
                if(value instanceof Bundle) {
                    Bundle bundle = (Bundle) value;
                    mMusicState.currTime = bundle.getInt("curr");
                    mMusicState.totalTime = bundle.getInt("total");
                    notifyChanged(StateType.MusicTimeChanged);
                }
                break;
            case "media.index":
                if(value instanceof Bundle) {
                    Bundle bundle = (Bundle) value;
                    mMusicState.curr = bundle.getInt("curr");
                    mMusicState.total = bundle.getInt("total");
                    notifyChanged(StateType.MusicIndexChanged);
                }
                break;
            case "media.is_playing":
                if(value instanceof Integer) {
                    // Only the value 1 counts as playing. Any other integer means stopped.
                    mMusicState.isPlaying = (int) value == 1;
                    notifyChanged(StateType.MusicPlayingChanged);
                }
                break;
            case "state.mp4.id3":
                if(value instanceof Bundle) {
                    Bundle bundle = (Bundle) value;
                    mMp4State.file = bundle.getString("file");
                    mMp4State.title = bundle.getString("title");
                    mMp4State.artist = bundle.getString("artist");
                    mMp4State.album = bundle.getString("album");
                    notifyChanged(StateType.Mp4Id3Changed);
                }
                break;
            case "state.mp4.time":
                if(value instanceof Bundle) {
                    Bundle bundle = (Bundle) value;
                    mMp4State.currTime = bundle.getInt("curr");
                    mMp4State.totalTime = bundle.getInt("total");
                    notifyChanged(StateType.Mp4TimeChanged);
                }
                break;
            case "state.mp4.index":
                if(value instanceof Bundle) {
                    Bundle bundle = (Bundle) value;
                    mMp4State.curr = bundle.getInt("curr");
                    mMp4State.total = bundle.getInt("total");
                    notifyChanged(StateType.Mp4IndexChanged);
                }
                break;
            case "state.mp4.is_playing":
                if(value instanceof Integer) {
                    mMp4State.isPlaying = (int)value == 1;
                    notifyChanged(StateType.Mp4PlayingChanged);
                }
                break;
            case "state.bt.avrcp_info": {
                // The value must be a String[] or null. Fewer than two entries leaves the old
                // title and artist in place.
                String[] info = (String[]) value;
                if (info != null && info.length >= 2) {
                    mBtMusicState.title = info[0];
                    mBtMusicState.artist = info[1];
                    notifyChanged(StateType.BtMusicStateChanged);
                }
                break;
            }
            case "state.video.disc_type":
                // Requires a non-null Integer. Any other value throws before notifying.
                mDvdState.discType = (int)value;
                notifyChanged(StateType.DvdStateChanged);
                break;
            case "state.video.curr_file":
                mDvdState.fileCurr = (int)value;
                notifyChanged(StateType.DvdStateChanged);
                break;
            case "state.video.file_count":
                mDvdState.fileCount = (int)value;
                notifyChanged(StateType.DvdStateChanged);
                break;
            case "state.video.title_info":
                // Total is packed in the high word and the current title in the low word.
                int v = (int)value;
                mDvdState.titleTotal = NumberUtils.getHighWord(v);
                mDvdState.titleCurr = NumberUtils.getLowWord(v);
                notifyChanged(StateType.DvdStateChanged);
                break;
            case "state.video.curr_play_time":
                if(value instanceof Integer) {
                    mDvdState.currTime = (int) value;
                    notifyChanged(StateType.DvdTimeChanged);
                }
                break;
            case "state.video.total_time":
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
        // Skips building the lambda when nobody is registered.
        if(mCallbackHelper.isEmpty()) {
            return;
        }
        mCallbackHelper.callback(callback -> callback.onStateChanged(what));
    }

    public void registerListener(OnStateChangedListener listener) {
        // Registers with a null handler. Where the callback then runs is decided by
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
