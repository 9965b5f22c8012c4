package android.car.radio;

import android.os.Bundle;

public abstract class RadioRequestHandler implements RadioRequest {
    /**
     * Unknown actions are ignored and the result is always 0; the synchronize flag is not
     * consulted.
     */
    public int dispatchRequest(boolean synchronize, String action, Bundle data) {
        if (action == null) return 0;

        // Bundle keys read here must match the keys RadioRequestImpl writes for the same action,
        // or the getter falls back to 0 or false.
        switch (action) {
            case "request.radio.set_radio_logic":
                // Argument-carrying actions dereference data, so they need a non-null Bundle;
                // argument-free actions accept null.
                setRadioLogic(data.getInt("arg_int"));
                break;
            case "request.radio.set_main_freq":
                setMainFreq(data.getInt("band"), data.getInt("freq"));
                break;
            case "request.radio.switch_band":
                switchBand();
                break;
            case "request.radio.switch_to_band":
                switchToBand(data.getInt("band"));
                break;
            case "request.radio.switch_band_fm":
                switchBandFm();
                break;
            case "request.radio.switch_band_am":
                switchBandAm();
                break;
            case "request.radio.switch_st":
                switchSt();
                break;
            case "request.radio.switch_loc":
                switchLoc();
                break;
            case "request.radio.switch_ta":
                switchTa();
                break;
            case "request.radio.switch_af":
                switchAf();
                break;
            case "request.radio.switch_pty":
                switchPty();
                break;
            case "request.radio.select_pos":
                selectPos(data.getInt("pos"));
                break;
            case "request.radio.save_pos":
                savePos(data.getInt("pos"));
                break;
            case "request.radio.pty_sel_index":
                // Reads key "index", not "pos", even though the interface parameter is named pos.
                setPtySelIndex(data.getInt("index"));
                break;
            case "request.radio.loc_on":
                setLocOn(data.getBoolean("on"));
                break;
            case "request.radio.st_on":
                setStOn(data.getBoolean("on"));
                break;
            case "request.radio.pty_on":
                setPtyOn(data.getBoolean("on"));
                break;
            case "request.radio.af_on":
                setAfOn(data.getBoolean("on"));
                break;
            case "request.radio.ta_on":
                setTaOn(data.getBoolean("on"));
                break;
            case "request.radio.step_prev":
                stepPrev();
                break;
            case "request.radio.step_next":
                stepNext();
                break;
            case "request.radio.start_search":
                startSearch();
                break;
            case "request.radio.stop_search":
                stopSearch();
                break;
            case "request.radio.start_scan":
                startScan();
                break;
            case "request.radio.stop_scan":
                stopScan();
                break;
            case "request.radio.seek_prev":
                seekPrev();
                break;
            case "request.radio.seek_next":
                seekNext();
                break;
            case "request.radio.seek_stop":
                seekStop();
                break;
            case "request.radio.channel_prev":
                channelPrev();
                break;
            case "request.radio.channel_next":
                channelNext();
                break;
            case "request.radio.band_dec":
                bandDec();
                break;
            case "request.radio.band_inc":
                bandInc();
                break;
        }

        return 0;
    }
}
