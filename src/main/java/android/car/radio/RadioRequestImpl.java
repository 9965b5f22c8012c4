/*
 * Client-side RadioRequest that turns each method call into a request to the car service through a
 * CarBaseManager2. Each method packs its arguments into a new Bundle under the keys
 * RadioRequestHandler reads and sends it with the matching RADIO_REQ_ action; methods without
 * arguments send null. Band, frequency, toggle and preset calls go out with requestSync, while
 * setPtySelIndex, the on/off setters and the step, seek, search, scan, channel and band-step calls
 * use requestOneway.
 */
package android.car.radio;

import android.car.base.CarBaseManager2;
import android.car.define.ServiceDefine;
import android.os.Bundle;

public class RadioRequestImpl implements RadioRequest {

    /**
     * Instances are made only through this factory, because the constructor is private.
     */
    public static RadioRequest make(CarBaseManager2 manager) {
        return new RadioRequestImpl(manager);
    }

    /**
     * Every request is sent through this manager; it is set once at construction and never
     * replaced.
     */
    private CarBaseManager2 mManager;

    private RadioRequestImpl(CarBaseManager2 manager) {
        mManager = manager;
    }

    @Override
    public void setRadioLogic(int index) {
        // A new Bundle is built on each call, so no argument state is held between requests.
        Bundle data = new Bundle();
        // Stored under ServiceDefine.ARG_INT because the handler reads the logic index from that
        // key.
        data.putInt(ServiceDefine.ARG_INT, index);
        mManager.requestSync(RadioDefine.RADIO_REQ_SET_RADIO_LOGIC, data);
    }

    @Override
    public void setMainFreq(int band, int freq) {
        Bundle data = new Bundle();
        // Band and frequency travel under ARG_BAND and ARG_FREQ, the keys the handler reads and
        // passes to setMainFreq in the same order.
        data.putInt(RadioDefine.ARG_BAND, band);
        data.putInt(RadioDefine.ARG_FREQ, freq);
        mManager.requestSync(RadioDefine.RADIO_REQ_SET_MAIN_FREQ, data);
    }

    @Override
    public void switchBand() {
        // Passing null works here because the handler never reads the Bundle for argument-less
        // actions.
        mManager.requestSync(RadioDefine.RADIO_REQ_SWITCH_BAND, null);
    }

    @Override
    public void switchToBand(int band) {
        Bundle data = new Bundle();
        data.putInt(RadioDefine.ARG_BAND, band);
        mManager.requestSync(RadioDefine.RADIO_REQ_SWITCH_TO_BAND, data);
    }

    @Override
    public void switchBandFm() {
        mManager.requestSync(RadioDefine.RADIO_REQ_SWITCH_BAND_FM, null);
    }

    @Override
    public void switchBandAm() {
        mManager.requestSync(RadioDefine.RADIO_REQ_SWITCH_BAND_AM, null);
    }

    @Override
    public void switchSt() {
        mManager.requestSync(RadioDefine.RADIO_REQ_SWITCH_ST, null);
    }

    @Override
    public void switchLoc() {
        mManager.requestSync(RadioDefine.RADIO_REQ_SWITCH_LOC, null);
    }

    @Override
    public void switchTa() {
        mManager.requestSync(RadioDefine.RADIO_REQ_SWITCH_TA, null);
    }

    @Override
    public void switchAf() {
        mManager.requestSync(RadioDefine.RADIO_REQ_SWITCH_AF, null);
    }

    @Override
    public void switchPty() {
        mManager.requestSync(RadioDefine.RADIO_REQ_SWITCH_PTY, null);
    }

    @Override
    public void selectPos(int pos) {
        Bundle data = new Bundle();
        // The position goes under ARG_POS for both selectPos and savePos; only the action tells
        // the handler which method to call.
        data.putInt(RadioDefine.ARG_POS, pos);
        mManager.requestSync(RadioDefine.RADIO_REQ_SELECT_POS, data);
    }

    @Override
    public void savePos(int pos) {
        Bundle data = new Bundle();
        data.putInt(RadioDefine.ARG_POS, pos);
        mManager.requestSync(RadioDefine.RADIO_REQ_SAVE_POS, data);
    }

    @Override
    public void setPtySelIndex(int index) {
        Bundle data = new Bundle();
        // Key must stay ARG_INDEX to match the handler, which reads that key.
        data.putInt(ServiceDefine.ARG_INDEX, index);
        // This method and every one below it send with requestOneway instead of requestSync.
        mManager.requestOneway(RadioDefine.RADIO_REQ_PTY_SEL_INDEX, data);
    }

    @Override
    public void setLocOn(boolean on) {
        Bundle data = new Bundle();
        // The handler reads this flag with getBoolean under ARG_ON, the key shared by all five
        // on/off setters.
        data.putBoolean(RadioDefine.ARG_ON, on);
        mManager.requestOneway(RadioDefine.RADIO_REQ_LOC_ON, data);
    }

    @Override
    public void setStOn(boolean on) {
        Bundle data = new Bundle();
        data.putBoolean(RadioDefine.ARG_ON, on);
        mManager.requestOneway(RadioDefine.RADIO_REQ_ST_ON, data);
    }

    @Override
    public void setPtyOn(boolean on) {
        Bundle data = new Bundle();
        data.putBoolean(RadioDefine.ARG_ON, on);
        mManager.requestOneway(RadioDefine.RADIO_REQ_PTY_ON, data);
    }

    @Override
    public void setAfOn(boolean on) {
        Bundle data = new Bundle();
        data.putBoolean(RadioDefine.ARG_ON, on);
        mManager.requestOneway(RadioDefine.RADIO_REQ_AF_ON, data);
    }

    @Override
    public void setTaOn(boolean on) {
        Bundle data = new Bundle();
        data.putBoolean(RadioDefine.ARG_ON, on);
        mManager.requestOneway(RadioDefine.RADIO_REQ_TA_ON, data);
    }

    @Override
    public void stepPrev() {
        // No argument is needed, so the Bundle is null, as for the other step, seek, search, scan,
        // channel and band-step requests.
        mManager.requestOneway(RadioDefine.RADIO_REQ_STEP_PREV, null);
    }

    @Override
    public void stepNext() {
        mManager.requestOneway(RadioDefine.RADIO_REQ_STEP_NEXT, null);
    }

    @Override
    public void startSearch() {
        mManager.requestOneway(RadioDefine.RADIO_REQ_START_SEARCH, null);
    }

    @Override
    public void stopSearch() {
        mManager.requestOneway(RadioDefine.RADIO_REQ_STOP_SEARCH, null);
    }

    @Override
    public void startScan() {
        mManager.requestOneway(RadioDefine.RADIO_REQ_START_SCAN, null);
    }

    @Override
    public void stopScan() {
        mManager.requestOneway(RadioDefine.RADIO_REQ_STOP_SCAN, null);
    }

    @Override
    public void seekPrev() {
        mManager.requestOneway(RadioDefine.RADIO_REQ_SEEK_PREV, null);
    }

    @Override
    public void seekNext() {
        mManager.requestOneway(RadioDefine.RADIO_REQ_SEEK_NEXT, null);
    }

    @Override
    public void seekStop() {
        mManager.requestOneway(RadioDefine.RADIO_REQ_SEEK_STOP, null);
    }

    @Override
    public void channelPrev() {
        mManager.requestOneway(RadioDefine.RADIO_REQ_CHANNEL_PREV, null);
    }

    @Override
    public void channelNext() {
        mManager.requestOneway(RadioDefine.RADIO_REQ_CHANNEL_NEXT, null);
    }

    @Override
    public void bandDec() {
        mManager.requestOneway(RadioDefine.RADIO_REQ_BAND_DEC, null);
    }

    @Override
    public void bandInc() {
        mManager.requestOneway(RadioDefine.RADIO_REQ_BAND_INC, null);
    }

}
