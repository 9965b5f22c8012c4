package stubs.car;

import android.car.base.BaseDefine;
import android.car.base.CarDataManager;
import android.car.base.CarDataManager.DataItem;
import android.car.bt.BtDefine;
import android.car.bt.BtRequestHandler;
import android.car.radio.DefaultFreqHelper;
import android.car.radio.RadioDefine;
import android.car.radio.RadioRequestHandler;
import android.car.server.ICarCallback;
import android.car.server.ICarService;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the head unit's system binder service "car" (the real one runs in the car firmware
 * and is not available here). It keeps the typed data keys of request.dm.*, calls registered
 * callbacks whose key filter matches with callback.dm.data_changed when a value changes, and
 * decodes request.radio.* and request.bt.* through the SDK's own RadioRequestHandler and
 * BtRequestHandler, so a request changes the state the SDK then reads.
 */
public class CarServiceStandIn extends ICarService.Stub {

    /** Each value is kept as the one-entry Bundle ("value") that the SDK's setters send. */
    private final Map<String, Bundle> mData = new LinkedHashMap<>();
    private final Map<String, Bundle> mDefaults = new HashMap<>();
    private final Map<IBinder, Registration> mCallbacks = new LinkedHashMap<>();
    /** Every request that is not a data-key request, as "what args", in arrival order. */
    public final List<String> requests = new ArrayList<>();

    private static class Registration {
        final ICarCallback callback;
        final String[] filters;

        Registration(ICarCallback callback, String[] filters) {
            this.callback = callback;
            this.filters = filters;
        }

        boolean matches(String key) {
            if (filters == null) {
                return true;
            }
            for (String filter : filters) {
                if (key.startsWith(filter)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** A value that is set before any client and that get_default_value reports. */
    public synchronized void putDefault(String key, Bundle value) {
        mDefaults.put(key, value);
        mData.put(key, new Bundle(value));
    }

    @Override
    public IBinder getService(String name, Bundle args) {
        return null;
    }

    @Override
    public synchronized boolean registerCallback(Bundle params, ICarCallback callback) {
        if (callback == null) {
            return false;
        }
        mCallbacks.put(callback.asBinder(), new Registration(callback,
                params != null ? params.getStringArray("key_filter") : null));
        return true;
    }

    @Override
    public synchronized boolean unregisterCallback(ICarCallback callback) {
        return callback != null && mCallbacks.remove(callback.asBinder()) != null;
    }

    @Override
    public int request(int what, int arg1, Bundle args) {
        return 0;
    }

    @Override
    public void requestOneway(String what, int arg1, int arg2, String extra, Bundle args, int flags) {
        requestSync(what, arg1, arg2, extra, args, flags);
    }

    @Override
    public synchronized int requestSync(String what, int arg1, int arg2, String extra, Bundle args, int flags) {
        if (!what.startsWith(BaseDefine.DM_REQ_PREFIX)) {
            requests.add(what + " " + args);
        }
        if (what.startsWith(RadioDefine.RADIO_REQ_PREFIX)) {
            return mRadio.dispatchRequest(true, what, args);
        }
        if (what.startsWith(BtDefine.BT_REQ_PREFIX)) {
            return mBt.dispatchRequest(true, what, args);
        }
        switch (what) {
            case BaseDefine.MAIN_REQ_GET_VERSION:
                return BaseDefine.CAR_PROTOCOL_VERSION_3;
            case "request.app.enter_app":
                set("state.app.cur_source", args.getInt("app_id"));
                return 1;
            case BaseDefine.DM_REQ_GET_VALUE: {
                Bundle value = mData.get(args.getString("key"));
                if (value == null) {
                    return 0;
                }
                args.putAll(value);
                return 1;
            }
            case BaseDefine.DM_REQ_GET_DEFAULT_VALUE: {
                Bundle value = mDefaults.get(args.getString("key"));
                if (value == null) {
                    return 0;
                }
                args.putAll(value);
                return 1;
            }
            case BaseDefine.DM_REQ_GET_DATA_ITEM: {
                DataItem item = item(args.getString("key"));
                args.putParcelable(CarDataManager.ARG_DATA_ITEM, item);
                return item != null ? 1 : 0;
            }
            case BaseDefine.DM_REQ_GET_VALUE_BY_PREFIX:
            case BaseDefine.DM_REQ_GET_VALUE_BY_FILTER: {
                List<DataItem> items = new ArrayList<>();
                for (String key : matching(args)) {
                    items.add(item(key));
                }
                args.putParcelableArray(CarDataManager.ARG_DATA_LIST, items.toArray(new DataItem[0]));
                return items.size();
            }
            case BaseDefine.DM_REQ_SET_VALUE: {
                Bundle value = new Bundle(args);
                String key = args.getString("key");
                int flag = args.getInt("arg_flag");
                value.remove("key");
                value.remove("arg_flag");
                value.remove("type");
                store(key, value, flag);
                return 1;
            }
            case BaseDefine.DM_REQ_REMOVE_VALUE:
                return mData.remove(args.getString("key")) != null ? 1 : 0;
            case BaseDefine.DM_REQ_REMOVE_VALUE_BY_PREFIX:
            case BaseDefine.DM_REQ_REMOVE_VALUE_BY_FILTER: {
                List<String> keys = matching(args);
                mData.keySet().removeAll(keys);
                return keys.size();
            }
        }
        return 0;
    }

    /** Keys starting with "arg_string" (by prefix) or with any of "key_filter" (by filter). */
    private List<String> matching(Bundle args) {
        String prefix = args.getString("arg_string");
        Registration filter = new Registration(null,
                prefix != null ? new String[]{prefix} : args.getStringArray("key_filter"));
        List<String> keys = new ArrayList<>();
        for (String key : mData.keySet()) {
            if (filter.matches(key)) {
                keys.add(key);
            }
        }
        return keys;
    }

    @SuppressWarnings("deprecation")
    private DataItem item(String key) {
        Bundle value = mData.get(key);
        if (value == null) {
            return null;
        }
        Object v = value.get("value");
        return new DataItem(key, CarDataManager.getObjectType(v), v);
    }

    private void store(String key, Bundle value, int flag) {
        Bundle old = mData.put(key, value);
        boolean changed = old == null || !String.valueOf(old).equals(String.valueOf(value));
        if ((flag & CarDataManager.FLAG_FORCE_NOT_NOTIFY) != 0
                || (!changed && (flag & CarDataManager.FLAG_FORCE_NOTIFY) == 0)) {
            return;
        }
        Bundle data = new Bundle(value);
        data.putString("key", key);
        for (Registration r : new ArrayList<>(mCallbacks.values())) {
            if (r.matches(key)) {
                try {
                    r.callback.onCarCallbackOneway(BaseDefine.DM_CBK_DATA_CHANGED, 0, 0, null, data, 0);
                } catch (RemoteException e) {
                    mCallbacks.remove(r.callback.asBinder());
                }
            }
        }
    }

    private void set(String key, int value) {
        Bundle b = new Bundle();
        b.putInt("value", value);
        store(key, b, CarDataManager.DEF_DATA_FLAG);
    }

    private void set(String key, String value) {
        Bundle b = new Bundle();
        b.putString("value", value);
        store(key, b, CarDataManager.DEF_DATA_FLAG);
    }

    private int getInt(String key, int defValue) {
        Bundle b = mData.get(key);
        return b != null ? b.getInt("value", defValue) : defValue;
    }

    /** The tuner: one main frequency per band, the current band, and their composite. */
    private final RadioRequestHandler mRadio = new RadioRequestHandler() {
        private int[] range(int band) {
            return band == RadioDefine.BAND_OF_AM ? DefaultFreqHelper.AM_TYPE_1 : DefaultFreqHelper.FM_CHINA_100K_LIST;
        }

        private int band() {
            return getInt(RadioDefine.RADIO_DATA_CURR_BAND, RadioDefine.BAND_OF_FM);
        }

        private int freq(int band) {
            return getInt(RadioDefine.RADIO_DATA_MAIN_FREQ_PREFIX + band, range(band)[3]);
        }

        @Override
        public void setMainFreq(int band, int freq) {
            int[] r = range(band);
            freq = Math.max(r[1], Math.min(r[2], freq));
            set(RadioDefine.RADIO_DATA_MAIN_FREQ_PREFIX + band, freq);
            set(RadioDefine.RADIO_DATA_CURR_BAND, band);
            set(RadioDefine.RADIO_DATA_COMPOSITE_MAIN_FREQ, band << 24 | freq);
        }

        private void step(int direction) {
            int band = band();
            int[] r = range(band);
            int freq = freq(band) + direction * r[0];
            setMainFreq(band, freq > r[2] ? r[1] : freq < r[1] ? r[2] : freq);
        }

        @Override public void switchToBand(int band) { setMainFreq(band, freq(band)); }
        @Override public void switchBand() { switchToBand(band() == RadioDefine.BAND_OF_AM ? RadioDefine.BAND_OF_FM : RadioDefine.BAND_OF_AM); }
        @Override public void switchBandFm() { switchToBand(RadioDefine.BAND_OF_FM); }
        @Override public void switchBandAm() { switchToBand(RadioDefine.BAND_OF_AM); }
        @Override public void stepPrev() { step(-1); }
        @Override public void stepNext() { step(1); }
        @Override public void seekPrev() { step(-1); }
        @Override public void seekNext() { step(1); }
        @Override public void channelPrev() { step(-1); }
        @Override public void channelNext() { step(1); }
        @Override public void setRadioLogic(int index) { }
        @Override public void switchSt() { }
        @Override public void switchLoc() { }
        @Override public void switchTa() { }
        @Override public void switchAf() { }
        @Override public void switchPty() { }
        @Override public void selectPos(int pos) { }
        @Override public void savePos(int pos) { }
        @Override public void setPtySelIndex(int index) { set(RadioDefine.RADIO_DATA_PTY_SEL_INDEX, index); }
        @Override public void setLocOn(boolean on) { }
        @Override public void setStOn(boolean on) { }
        @Override public void setPtyOn(boolean on) { }
        @Override public void setAfOn(boolean on) { }
        @Override public void setTaOn(boolean on) { }
        @Override public void startSearch() { }
        @Override public void stopSearch() { }
        @Override public void startScan() { }
        @Override public void stopScan() { }
        @Override public void seekStop() { }
        @Override public void bandDec() { switchBand(); }
        @Override public void bandInc() { switchBand(); }
    };

    /** The phone link: connection, call and A2DP states, and the local settings. */
    private final BtRequestHandler mBt = new BtRequestHandler() {
        private void hfp(BtDefine.BtHfpState state) {
            set(BtDefine.BT_HFP_STATE, state.ordinal());
        }

        private void a2dp(BtDefine.BtA2dpState state) {
            set(BtDefine.BT_A2DP_STATE, state.ordinal());
        }

        @Override
        public void connect(String addr, String name, String password) {
            set(BtDefine.BT_REMOTE_ADDR, addr);
            set(BtDefine.BT_REMOTE_NAME, name);
            hfp(BtDefine.BtHfpState.Connected);
        }

        @Override
        public void disconnect(String addr, String name) {
            set(BtDefine.BT_REMOTE_ADDR, (String) null);
            hfp(BtDefine.BtHfpState.Idle);
        }

        @Override
        public void call(String number, String name) {
            set(BtDefine.BT_CALL_NUMBER, number);
            set(BtDefine.BT_CALL_NAME, name);
            hfp(BtDefine.BtHfpState.CallOut);
        }

        @Override public void answer() { hfp(BtDefine.BtHfpState.Talking); }
        @Override public void reject() { hangup(); }
        @Override public void rejectOrHangup() { hangup(); }
        @Override public void forceHangup() { hangup(); }
        @Override
        public void hangup() {
            set(BtDefine.BT_CALL_NUMBER, (String) null);
            set(BtDefine.BT_CALL_NAME, (String) null);
            hfp(BtDefine.BtHfpState.Connected);
        }
        @Override public void reset() { disconnect(null, null); }
        @Override public void hangupWait() { }
        @Override public void acceptWaitHoldCur() { }
        @Override public void hangupCurAcceptHold() { }
        @Override public void mergeTalking() { }
        @Override public void redial() { call(mDataString(BtDefine.BT_CALL_NUMBER), null); }
        @Override public void voiceSwitch() { set(BtDefine.BT_VOICE_STATE, 1 - getInt(BtDefine.BT_VOICE_STATE, 0)); }
        @Override public void voiceToPhone() { set(BtDefine.BT_VOICE_STATE, BtDefine.VOICE_IN_PHONE); }
        @Override public void voiceToBt() { set(BtDefine.BT_VOICE_STATE, BtDefine.VOICE_IN_CAR); }
        @Override public void dtmf(BtDefine.BtDTMF btDTMF) { }
        @Override
        public void a2dpPlayPause() {
            a2dp(getInt(BtDefine.BT_A2DP_STATE, 0) == BtDefine.BtA2dpState.Playing.ordinal()
                    ? BtDefine.BtA2dpState.Pause : BtDefine.BtA2dpState.Playing);
        }
        @Override public void a2dpForcePlay() { a2dp(BtDefine.BtA2dpState.Playing); }
        @Override public void a2dpNext() { }
        @Override public void a2dpPrev() { }
        @Override public void a2dpStop() { a2dp(BtDefine.BtA2dpState.Stop); }
        @Override public void setLocalName(String localName) { set(BtDefine.BT_LOCAL_NAME, localName); }
        @Override public void setPin(String pin) { set(BtDefine.BT_PIN, pin); }
        @Override public void phonebookStart() { set(BtDefine.BT_PHONEBOOK_STATE, BtDefine.BtPhonebookState.Downloading.ordinal()); }
        @Override public void phonebookStop() { set(BtDefine.BT_PHONEBOOK_STATE, BtDefine.BtPhonebookState.UserStop.ordinal()); }
        @Override public void phonebookRequestIdle() { set(BtDefine.BT_PHONEBOOK_STATE, BtDefine.BtPhonebookState.Idle.ordinal()); }
        @Override public void setAutoAnswer(boolean isAutoAnswer) { set(BtDefine.BT_AUTO_ANSWER, isAutoAnswer ? 1 : 0); }
        @Override public void setAutoConnect(boolean isAutoConnect) { set(BtDefine.BT_AUTO_CONNECT, isAutoConnect ? 1 : 0); }
        @Override public void startFindPhone() { set(BtDefine.BT_FIND_PHONE, 1); }
        @Override public void stopFindPhone() { set(BtDefine.BT_FIND_PHONE, 0); }
        @Override public void queryPairList() { }
        @Override public void removePairDevice(String addr, String name) { }
        @Override public void requestUpdateFirmware(String path) { }
        @Override public void downloadCalllogOut() { }
    };

    private String mDataString(String key) {
        Bundle b = mData.get(key);
        return b != null ? b.getString("value") : null;
    }
}
