package android.car.radio;

import android.car.base.CarBaseManager2;
import android.os.Bundle;

/**
 * Client-side RadioRequest that turns each call into a named request on the manager.
 */
public class RadioRequestImpl implements RadioRequest {

    /**
     * Callers get only the interface type; the constructor stays private.
     */
    public static RadioRequest make(CarBaseManager2 manager) {
        return new RadioRequestImpl(manager);
    }

    private CarBaseManager2 mManager;

    private RadioRequestImpl(CarBaseManager2 manager) {
        mManager = manager;
    }

    @Override
    public void setRadioLogic(int index) {
        Bundle data = new Bundle();
        data.putInt("arg_int", index);
        // Band, logic and preset changes go through requestSync, while toggles, stepping, seeking
        // and scanning go through requestOneway.
        mManager.requestSync("request.radio.set_radio_logic", data);
    }

    @Override
    public void setMainFreq(int band, int freq) {
        Bundle data = new Bundle();
        data.putInt("band", band);
        data.putInt("freq", freq);
        mManager.requestSync("request.radio.set_main_freq", data);
    }

    @Override
    public void switchBand() {
        // Requests with no arguments pass a null Bundle.
        mManager.requestSync("request.radio.switch_band", null);
    }

    @Override
    public void switchToBand(int band) {
        Bundle data = new Bundle();
        data.putInt("band", band);
        mManager.requestSync("request.radio.switch_to_band", data);
    }

    @Override
    public void switchBandFm() {
        mManager.requestSync("request.radio.switch_band_fm", null);
    }

    @Override
    public void switchBandAm() {
        mManager.requestSync("request.radio.switch_band_am", null);
    }

    @Override
    public void switchSt() {
        mManager.requestSync("request.radio.switch_st", null);
    }

    @Override
    public void switchLoc() {
        mManager.requestSync("request.radio.switch_loc", null);
    }

    @Override
    public void switchTa() {
        mManager.requestSync("request.radio.switch_ta", null);
    }

    @Override
    public void switchAf() {
        mManager.requestSync("request.radio.switch_af", null);
    }

    @Override
    public void switchPty() {
        mManager.requestSync("request.radio.switch_pty", null);
    }

    @Override
    public void selectPos(int pos) {
        Bundle data = new Bundle();
        data.putInt("pos", pos);
        mManager.requestSync("request.radio.select_pos", data);
    }

    @Override
    public void savePos(int pos) {
        Bundle data = new Bundle();
        data.putInt("pos", pos);
        mManager.requestSync("request.radio.save_pos", data);
    }

    @Override
    public void setPtySelIndex(int index) {
        Bundle data = new Bundle();
        // Key must stay "index" to match the handler's getInt("index").
        data.putInt("index", index);
        mManager.requestOneway("request.radio.pty_sel_index", data);
    }

    @Override
    public void setLocOn(boolean on) {
        Bundle data = new Bundle();
        data.putBoolean("on", on);
        mManager.requestOneway("request.radio.loc_on", data);
    }

    @Override
    public void setStOn(boolean on) {
        Bundle data = new Bundle();
        data.putBoolean("on", on);
        mManager.requestOneway("request.radio.st_on", data);
    }

    @Override
    public void setPtyOn(boolean on) {
        Bundle data = new Bundle();
        data.putBoolean("on", on);
        mManager.requestOneway("request.radio.pty_on", data);
    }

    @Override
    public void setAfOn(boolean on) {
        Bundle data = new Bundle();
        data.putBoolean("on", on);
        mManager.requestOneway("request.radio.af_on", data);
    }

    @Override
    public void setTaOn(boolean on) {
        Bundle data = new Bundle();
        data.putBoolean("on", on);
        mManager.requestOneway("request.radio.ta_on", data);
    }

    @Override
    public void stepPrev() {
        mManager.requestOneway("request.radio.step_prev", null);
    }

    @Override
    public void stepNext() {
        mManager.requestOneway("request.radio.step_next", null);
    }

    @Override
    public void startSearch() {
        mManager.requestOneway("request.radio.start_search", null);
    }

    @Override
    public void stopSearch() {
        mManager.requestOneway("request.radio.stop_search", null);
    }

    @Override
    public void startScan() {
        mManager.requestOneway("request.radio.start_scan", null);
    }

    @Override
    public void stopScan() {
        mManager.requestOneway("request.radio.stop_scan", null);
    }

    @Override
    public void seekPrev() {
        mManager.requestOneway("request.radio.seek_prev", null);
    }

    @Override
    public void seekNext() {
        mManager.requestOneway("request.radio.seek_next", null);
    }

    @Override
    public void seekStop() {
        mManager.requestOneway("request.radio.seek_stop", null);
    }

    @Override
    public void channelPrev() {
        mManager.requestOneway("request.radio.channel_prev", null);
    }

    @Override
    public void channelNext() {
        mManager.requestOneway("request.radio.channel_next", null);
    }

    @Override
    public void bandDec() {
        mManager.requestOneway("request.radio.band_dec", null);
    }

    @Override
    public void bandInc() {
        mManager.requestOneway("request.radio.band_inc", null);
    }

}
