package android.car.bt;

import android.car.base.CarBaseManager2;
import android.car.base.CarDataManager;
import android.car.define.ServiceDefine;
import android.car.define.setting.FactorySettingDefine;
import android.os.Bundle;

/**
 * Client-side BtRequest: each command becomes a named request on the manager, with the argument
 * keys BtRequestHandler reads, and each getter reads the matching state key.
 */
public class BtRequestImpl implements BtRequest {

    private CarBaseManager2 mManager;

    BtRequestImpl(CarBaseManager2 manager) {
        mManager = manager;
    }

    /**
     * Fetches the manager's data manager on every call instead of keeping a reference.
     */
    private CarDataManager data() {
        return mManager.getDataManager();
    }

    /**
     * keyValues alternate key and value. For example, args(ARG_ADDR, addr, ARG_NAME, name) gives
     * two string entries. An odd count throws ArrayIndexOutOfBoundsException on the last key, and
     * null values are stored as given.
     */
    private static Bundle args(String... keyValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.putString(keyValues[i], keyValues[i + 1]);
        }
        return data;
    }

    /**
     * Sends a single int under ServiceDefine.ARG_INT. Booleans go as 1 or 0, and enums go as their
     * ordinal.
     */
    private static Bundle intArg(int value) {
        Bundle data = new Bundle();
        data.putInt(ServiceDefine.ARG_INT, value);
        return data;
    }

    @Override
    public void connect(String addr, String name, String password) {
        // Connection and settings commands use requestSync. Call control, A2DP, phonebook and
        // find-phone commands use requestOneway and do not wait.
        mManager.requestSync(BtDefine.BT_REQ_CONNECT, args(ServiceDefine.ARG_ADDR, addr, ServiceDefine.ARG_NAME, name, ServiceDefine.ARG_PASSWORD, password));
    }

    @Override
    public void disconnect(String addr, String name) {
        mManager.requestSync(BtDefine.BT_REQ_DISCONNECT, args(ServiceDefine.ARG_ADDR, addr, ServiceDefine.ARG_NAME, name));
    }

    @Override
    public void call(String number, String name) {
        mManager.requestSync(BtDefine.BT_REQ_CALL, args(ServiceDefine.ARG_NUMBER, number, ServiceDefine.ARG_NAME, name));
    }

    @Override
    public void dtmf(BtDefine.BtDTMF btDTMF) {
        // A null tone is dropped without a request. Otherwise the ordinal is sent, so reordering
        // BtDTMF changes which tone the handler sees.
        if (btDTMF != null) {
            mManager.requestOneway(BtDefine.BT_REQ_DTMF, intArg(btDTMF.ordinal()));
        }
    }

    @Override
    public void setLocalName(String localName) {
        mManager.requestSync(BtDefine.BT_REQ_SET_LOCAL_NAME, args(ServiceDefine.ARG_STRING, localName));
    }

    @Override
    public void setPin(String pin) {
        mManager.requestSync(BtDefine.BT_REQ_SET_PIN, args(ServiceDefine.ARG_STRING, pin));
    }

    @Override
    public void setAutoAnswer(boolean isAutoAnswer) {
        // true is sent as 1 and false as 0, the same as setAutoConnect.
        mManager.requestSync(BtDefine.BT_REQ_SET_AUTO_ANSWER, intArg(isAutoAnswer ? 1 : 0));
    }

    @Override
    public void setAutoConnect(boolean isAutoConnect) {
        mManager.requestSync(BtDefine.BT_REQ_SET_AUTO_CONNECT, intArg(isAutoConnect ? 1 : 0));
    }

    @Override
    public void removePairDevice(String addr, String name) {
        mManager.requestSync(BtDefine.BT_REQ_REMOVE_PAIR_DEVICE, args(ServiceDefine.ARG_ADDR, addr, ServiceDefine.ARG_NAME, name));
    }

    @Override
    public void requestUpdateFirmware(String path) {
        mManager.requestSync(BtDefine.BT_REQ_REQUEST_UPDATE_FIRMWARE, args(ServiceDefine.ARG_BT_UPDATE_PATH, path));
    }

    @Override
    public void reset() {
        // Commands without arguments pass a null Bundle.
        mManager.requestOneway(BtDefine.BT_REQ_RESET, null);
    }

    @Override
    public void answer() {
        mManager.requestOneway(BtDefine.BT_REQ_ANSWER, null);
    }

    @Override
    public void reject() {
        mManager.requestOneway(BtDefine.BT_REQ_REJECT, null);
    }

    @Override
    public void rejectOrHangup() {
        mManager.requestOneway(BtDefine.BT_REQ_REJECT_OR_HANGUP, null);
    }

    @Override
    public void hangup() {
        mManager.requestOneway(BtDefine.BT_REQ_HANGUP, null);
    }

    @Override
    public void forceHangup() {
        mManager.requestOneway(BtDefine.BT_REQ_FORCE_HANGUP, null);
    }

    @Override
    public void hangupWait() {
        mManager.requestOneway(BtDefine.BT_REQ_HANGUP_WAIT, null);
    }

    @Override
    public void acceptWaitHoldCur() {
        mManager.requestOneway(BtDefine.BT_REQ_ACCEPT_WAIT_HOLD_CUR, null);
    }

    @Override
    public void hangupCurAcceptHold() {
        mManager.requestOneway(BtDefine.BT_REQ_HANGUP_CUR_ACCEPT_HOLD, null);
    }

    @Override
    public void mergeTalking() {
        mManager.requestOneway(BtDefine.BT_REQ_MERGE_TALKING, null);
    }

    @Override
    public void redial() {
        mManager.requestOneway(BtDefine.BT_REQ_REDIAL, null);
    }

    @Override
    public void voiceSwitch() {
        mManager.requestOneway(BtDefine.BT_REQ_VOICE_SWITCH, null);
    }

    @Override
    public void voiceToPhone() {
        mManager.requestOneway(BtDefine.BT_REQ_VOICE_TO_PHONE, null);
    }

    @Override
    public void voiceToBt() {
        mManager.requestOneway(BtDefine.BT_REQ_VOICE_TO_BT, null);
    }

    @Override
    public void a2dpPlayPause() {
        mManager.requestOneway(BtDefine.BT_REQ_A2DP_PLAY_PAUSE, null);
    }

    @Override
    public void a2dpForcePlay() {
        mManager.requestOneway(BtDefine.BT_REQ_A2DP_FORCE_PLAY, null);
    }

    @Override
    public void a2dpNext() {
        mManager.requestOneway(BtDefine.BT_REQ_A2DP_NEXT, null);
    }

    @Override
    public void a2dpPrev() {
        mManager.requestOneway(BtDefine.BT_REQ_A2DP_PREV, null);
    }

    @Override
    public void a2dpStop() {
        mManager.requestOneway(BtDefine.BT_REQ_A2DP_STOP, null);
    }

    @Override
    public void phonebookStart() {
        mManager.requestOneway(BtDefine.BT_REQ_PHONEBOOK_START, null);
    }

    @Override
    public void phonebookStop() {
        mManager.requestOneway(BtDefine.BT_REQ_PHONEBOOK_STOP, null);
    }

    @Override
    public void phonebookRequestIdle() {
        mManager.requestOneway(BtDefine.BT_REQ_PHONEBOOK_REQUEST_IDLE, null);
    }

    @Override
    public void startFindPhone() {
        mManager.requestOneway(BtDefine.BT_REQ_START_FIND_PHONE, null);
    }

    @Override
    public void stopFindPhone() {
        mManager.requestOneway(BtDefine.BT_REQ_STOP_FIND_PHONE, null);
    }

    @Override
    public void queryPairList() {
        mManager.requestOneway(BtDefine.BT_REQ_QUERY_PAIR_LIST, null);
    }

    @Override
    public void downloadCalllogOut() {
        mManager.requestOneway(BtDefine.BT_REQ_DOWNLOAD_CALLLOG_OUT, null);
    }

    @Override
    public int getBtType() {
        // Returns BT_TYPE_NONE when the factory setting has never been stored.
        return data().getInt(FactorySettingDefine.FACTORY_BT_TYPE, BtDefine.BT_TYPE_NONE);
    }

    @Override
    public int getBtAuthStateCode() {
        // Returns 0 when no auth state has been stored.
        return data().getInt(BtDefine.BT_AUTH_STATE, 0);
    }

    @Override
    public BtDefine.BtPhonebookState getPhonebookState() {
        // A missing state is read as 0 and goes through fromInt like any stored code. The same
        // applies to the A2DP and HFP states below.
        return BtDefine.BtPhonebookState.fromInt(data().getInt(BtDefine.BT_PHONEBOOK_STATE, 0));
    }

    @Override
    public String getRemoteAddr() {
        return data().getString(BtDefine.BT_REMOTE_ADDR);
    }

    @Override
    public String getCallNumber() {
        return data().getString(BtDefine.BT_CALL_NUMBER);
    }

    @Override
    public String getCallName() {
        return data().getString(BtDefine.BT_CALL_NAME);
    }

    @Override
    public String getCallOtherNumber() {
        return data().getString(BtDefine.BT_CALL_OTHER_NUMBER);
    }

    @Override
    public String getCallOtherName() {
        return data().getString(BtDefine.BT_CALL_OTHER_NAME);
    }

    @Override
    public BtDefine.BtA2dpState getA2dpState() {
        return BtDefine.BtA2dpState.fromInt(data().getInt(BtDefine.BT_A2DP_STATE, 0));
    }

    @Override
    public BtDefine.BtHfpOtState getHfpOtState() {
        return BtDefine.BtHfpOtState.fromInt(data().getInt(BtDefine.BT_HFP_OT_STATE, 0));
    }

    @Override
    public BtDefine.BtHfpState getHfpState() {
        return BtDefine.BtHfpState.fromInt(data().getInt(BtDefine.BT_HFP_STATE, 0));
    }

    @Override
    public String getLocalName() {
        return data().getString(BtDefine.BT_LOCAL_NAME);
    }

    @Override
    public String getPin() {
        return data().getString(BtDefine.BT_PIN);
    }

    @Override
    public boolean isAutoAnswer() {
        // Returns false when the key is absent. isAutoConnect behaves the same way.
        return data().getBoolean(BtDefine.BT_AUTO_ANSWER, false);
    }

    @Override
    public boolean isAutoConnect() {
        return data().getBoolean(BtDefine.BT_AUTO_CONNECT, false);
    }

    @Override
    public String getHoldNumber() {
        return data().getString(BtDefine.BT_HOlD_NUMBER);
    }

    @Override
    public String getHoldName() {
        return data().getString(BtDefine.BT_HOLD_NAME);
    }
}
