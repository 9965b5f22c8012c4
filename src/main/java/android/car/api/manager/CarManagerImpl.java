/*
 * Bridge between the base car connection and the public listeners. init registers one
 * CarBaseCallback for a fixed list of keys. Each data change is decoded by its key into typed
 * values and fanned out to the matching listener list. All four lists get the same background
 * Handler, created in the constructor. Listeners may register before init, but data keys are
 * subscribed only once init runs. Car-state listeners are stored, but no case in onDataChange
 * calls them.
 */
package android.car.api.manager;

import android.car.api.callback.BtCallback;
import android.car.api.callback.CarStateCallback;
import android.car.api.callback.MediaCallback;
import android.car.api.callback.RadioCallback;
import android.car.base.CarBaseCallback;
import android.car.base.CarBaseManager2;
import android.car.bt.BtDefine;
import android.car.media.MediaDefine;
import android.car.radio.RadioDefine;
import android.car.utils.CallbackHelper;
import android.car.utils.NumberUtils;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;






class CarManagerImpl extends CarBaseManager2 {
    /**
     * Keys passed to registerCallback in init. Media keys are covered by the single
     * MediaDefine.MEDIA_PREFIX entry, while the radio and Bluetooth keys are listed one by one,
     * matching the cases in onDataChange.
     */
    private static final String[] FILTER = {
            MediaDefine.MEDIA_PREFIX,
            RadioDefine.RADIO_DATA_COMPOSITE_MAIN_FREQ,
            BtDefine.BT_HFP_STATE,
            BtDefine.BT_REMOTE_ADDR,
            BtDefine.BT_PHONEBOOK_STATE
    };

    /**
     * One listener list per area, each fixed at construction.
     */
    private final CallbackHelper<CarStateCallback> mCarStateCallbackList;
    private final CallbackHelper<MediaCallback> mMediaCallbackList;
    private final CallbackHelper<RadioCallback> mRadioCallbackList;
    private final CallbackHelper<BtCallback> mBtCallBackList;
    private final Context mContext;
    /**
     * Handler on CarCallbackThread, shared by all four listener lists.
     */
    private Handler mCallbackHandler;
    private CarBaseCallback mCallback = new CarBaseCallback() {
        @Override
        public void onDataChange(String key, Object value) {
            // Null or empty keys are dropped here; a null key would make the string switch throw.
            if (TextUtils.isEmpty(key)) {
                return;
            }

            // A value that is not an Integer becomes 0. Only the two Bluetooth state cases use
            // this, so a missing value maps through fromInt(0).
            final int intValue = (value instanceof Integer) ? (int) value : 0;
            switch (key) {
                // The Bundle is read on the thread that calls onDataChange, and the four strings
                // are captured by the lambda for later delivery. A value that is not a Bundle
                // throws ClassCastException.
                case MediaDefine.MEDIA_ID3: {
                    Bundle bundle = (Bundle) value;
                    String file = bundle.getString(MediaDefine.KEY_FILE);
                    String title = bundle.getString(MediaDefine.KEY_TITLE);
                    String artist = bundle.getString(MediaDefine.KEY_ARTIST);
                    String album = bundle.getString(MediaDefine.KEY_ALBUM);
                    callbackMedia(l -> l.onMediaId3InfoChanged(file, title, artist, album));
                    break;
                }
                case MediaDefine.MEDIA_TIME: {
                    Bundle bundle = (Bundle) value;
                    int currTime = bundle.getInt(MediaDefine.KEY_CURR);
                    int totalTime = bundle.getInt(MediaDefine.KEY_TOTAL);
                    callbackMedia(l -> l.onMediaTimeChanged(currTime, totalTime));
                    break;
                }
                case MediaDefine.MEDIA_INDEX: {
                    Bundle bundle = (Bundle) value;
                    int curr = bundle.getInt(MediaDefine.KEY_CURR);
                    int total = bundle.getInt(MediaDefine.KEY_TOTAL);
                    callbackMedia(l -> l.onMediaIndexChanged(curr, total));
                    break;
                }
                case MediaDefine.MEDIA_IS_PLAYING: {
                    // Casts the value directly instead of using intValue; any nonzero int counts
                    // as playing.
                    boolean isPlay = ((int) value) != 0;
                    callbackMedia(l -> l.onMediaIsPlayChanged(isPlay));
                    break;
                }
                case RadioDefine.RADIO_DATA_COMPOSITE_MAIN_FREQ: {
                    // One int carries three fields, split by NumberUtils: byte index 3 is the
                    // band, byte index 2 the subtype and the low short the frequency.
                    // RadioManager.getMainFreq decodes the stored value the same way.
                    int mainFreq = (Integer) value;
                    int bandType = NumberUtils.getByteValue(mainFreq, 3);
                    int subType = NumberUtils.getByteValue(mainFreq, 2);
                    int freq = NumberUtils.getLowShort(mainFreq);
                    callbackRadio(l -> l.onMainFreqChanged(bandType, subType, freq));
                    break;
                }
                case BtDefine.BT_HFP_STATE: {
                    BtDefine.BtHfpState state = BtDefine.BtHfpState.fromInt(intValue);
                    callbackBt(l -> l.onHfpState(state));
                    break;
                }
                case BtDefine.BT_REMOTE_ADDR: {
                    // A value that is not a String, including null, is reported as a null address
                    // instead of throwing.
                    String remoteAddr = (value instanceof String) ? (String) value : null;
                    callbackBt(l -> l.onRemoteAddr(remoteAddr));
                    break;
                }
                case BtDefine.BT_PHONEBOOK_STATE: {
                    BtDefine.BtPhonebookState state = BtDefine.BtPhonebookState.fromInt(intValue);
                    callbackBt(l -> l.onPhonebookState(state));
                    break;
                }
            }
        }

        // Synchronous requests are not handled; every key returns 0.
        @Override
        public int onCallback(String key, Bundle msg) {
            return 0;
        }
    };

    public CarManagerImpl(Context context) {
        super(context);
        mContext = context;
        // The thread must be started before getLooper is called. No method in this class quits it.
        HandlerThread handlerThread = new HandlerThread("CarCallbackThread");
        handlerThread.start();
        mCallbackHandler = new Handler(handlerThread.getLooper());
        mCarStateCallbackList = new CallbackHelper<>(mCallbackHandler);
        mMediaCallbackList = new CallbackHelper<>(mCallbackHandler);
        mRadioCallbackList = new CallbackHelper<>(mCallbackHandler);
        mBtCallBackList = new CallbackHelper<>(mCallbackHandler);
    }

    public void init(String from) {
        // Hands the fixed FILTER and the single callback to the base class under the caller's
        // name.
        registerCallback(from, FILTER, mCallback);
    }


    public void registerCarStateCallback(CarStateCallback callback, Handler handler) {
        mCarStateCallbackList.registerCallback(callback, handler);
    }

    public void unregisterCarStateCallback(CarStateCallback callback) {
        mCarStateCallbackList.unregisterCallback(callback);
    }


    public void registerMediaCallback(MediaCallback callback, Handler handler) {
        mMediaCallbackList.registerCallback(callback, handler);
    }

    public void unregisterMediaCallback(MediaCallback callback) {
        mMediaCallbackList.unregisterCallback(callback);
    }

    /**
     * Passes the action built in onDataChange to the media list, which applies it to its
     * listeners.
     */
    private void callbackMedia(CallbackHelper.CallbackAction<MediaCallback> action) {
        mMediaCallbackList.callback(action);
    }


    public void registerRadioCallback(RadioCallback callback, Handler handler) {
        mRadioCallbackList.registerCallback(callback, handler);
    }

    public void unregisterRadioCallback(RadioCallback callback) {
        mRadioCallbackList.unregisterCallback(callback);
    }

    private void callbackRadio(CallbackHelper.CallbackAction<RadioCallback> action) {
        mRadioCallbackList.callback(action);
    }


    public void registerBtCallback(BtCallback callback, Handler handler) {
        mBtCallBackList.registerCallback(callback, handler);
    }

    public void unregisterBtCallback(BtCallback callback) {
        mBtCallBackList.unregisterCallback(callback);
    }

    private void callbackBt(CallbackHelper.CallbackAction<BtCallback> action) {
        mBtCallBackList.callback(action);
    }
}
