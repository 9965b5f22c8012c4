/*
 * Declares the Bluetooth commands a client can issue: connecting, call control, moving call audio,
 * media playback, phonebook, pairing and firmware update. Each default overload passes null for
 * every argument it omits and forwards to the full-argument method, so an implementation supplies
 * only the full forms.
 */
package android.car.bt;

public interface BtBaseRequest {

    /**
     * Forwards null address, name and password; what a null target means is left to the
     * three-argument connect that the implementation supplies.
     */
    default void connect(){
        connect(null, null, null);
    }

    default void connect(String addr, String name){
        connect(addr, name, null);
    }
    void connect(String addr, String name, String password);

    default void disconnect(){
        disconnect(null, null);
    }
    void disconnect(String addr, String name);
    void reset();

    void answer();
    void reject();
    void rejectOrHangup();
    void hangup();

    void forceHangup();
    void hangupWait();
    void acceptWaitHoldCur();
    void hangupCurAcceptHold();
    void mergeTalking();
    void redial();
    void voiceSwitch();
    void voiceToPhone();
    void voiceToBt();

    /**
     * Forwards a null name, so an implementation of the two-argument call must accept a missing
     * name.
     */
    default void call(String number){
        call(number, null);
    }
    void call(String number, String name);

    void dtmf(BtDefine.BtDTMF btDTMF);
    void a2dpPlayPause();
    void a2dpForcePlay();
    void a2dpNext();
    void a2dpPrev();
    void a2dpStop();
    void setLocalName(String localName);
    void setPin(String pin);
    void phonebookStart();
    void phonebookStop();
    void phonebookRequestIdle();
    void setAutoAnswer(boolean isAutoAnswer);
    void setAutoConnect(boolean isAutoConnect);
    void startFindPhone();
    void stopFindPhone();
    void queryPairList();

    default void removePairDevice(String addr) {
        removePairDevice(addr, null);
    }
    void removePairDevice(String addr, String name);

    void requestUpdateFirmware(String path);
    void downloadCalllogOut();
}
