/*
 * Receives radio requests as an action string plus a Bundle and routes each one to the matching
 * RadioRequest method, which a subclass implements. Arguments are read from the Bundle under the
 * same keys RadioRequestImpl writes, so the two sides must change together when a request or key
 * changes.
 */
package android.car.radio;

import android.car.define.ServiceDefine;
import android.os.Bundle;

public abstract class RadioRequestHandler implements RadioRequest {
    /**
     * Returns 0 on every path, so a caller cannot tell a handled action from an unknown or null
     * one.
     */
    public int dispatchRequest(boolean synchronize, String action, Bundle data) {
        // A null action is dropped before the switch, because switching on a null String throws
        // NullPointerException.
        if (action == null) return 0;

        // An action that matches no case calls nothing and falls through to the return.
        switch (action) {
            case RadioDefine.RADIO_REQ_SET_RADIO_LOGIC:
                // Only cases that take arguments touch data, so data may be null for argument-less
                // actions such as RADIO_REQ_SWITCH_BAND, but it must be non-null here and in the
                // other argument cases. A missing key reads as 0 through Bundle.getInt.
                setRadioLogic(data.getInt(ServiceDefine.ARG_INT));
                break;
            case RadioDefine.RADIO_REQ_SET_MAIN_FREQ:
                setMainFreq(data.getInt(RadioDefine.ARG_BAND), data.getInt(RadioDefine.ARG_FREQ));
                break;
            case RadioDefine.RADIO_REQ_SWITCH_BAND:
                switchBand();
                break;
            case RadioDefine.RADIO_REQ_SWITCH_TO_BAND:
                switchToBand(data.getInt(RadioDefine.ARG_BAND));
                break;
            case RadioDefine.RADIO_REQ_SWITCH_BAND_FM:
                switchBandFm();
                break;
            case RadioDefine.RADIO_REQ_SWITCH_BAND_AM:
                switchBandAm();
                break;
            case RadioDefine.RADIO_REQ_SWITCH_ST:
                switchSt();
                break;
            case RadioDefine.RADIO_REQ_SWITCH_LOC:
                switchLoc();
                break;
            case RadioDefine.RADIO_REQ_SWITCH_TA:
                switchTa();
                break;
            case RadioDefine.RADIO_REQ_SWITCH_AF:
                switchAf();
                break;
            case RadioDefine.RADIO_REQ_SWITCH_PTY:
                switchPty();
                break;
            case RadioDefine.RADIO_REQ_SELECT_POS:
                // Selecting and saving both read the preset position from ARG_POS; only the action
                // tells them apart.
                selectPos(data.getInt(RadioDefine.ARG_POS));
                break;
            case RadioDefine.RADIO_REQ_SAVE_POS:
                savePos(data.getInt(RadioDefine.ARG_POS));
                break;
            case RadioDefine.RADIO_REQ_PTY_SEL_INDEX:
                // Reads ServiceDefine.ARG_INDEX, not a RadioDefine key, to match what the sender
                // writes.
                setPtySelIndex(data.getInt(ServiceDefine.ARG_INDEX));
                break;
            case RadioDefine.RADIO_REQ_LOC_ON:
                // Bundle.getBoolean yields false when ARG_ON is absent, so a request without the
                // flag turns the option off.
                setLocOn(data.getBoolean(RadioDefine.ARG_ON));
                break;
            case RadioDefine.RADIO_REQ_ST_ON:
                setStOn(data.getBoolean(RadioDefine.ARG_ON));
                break;
            case RadioDefine.RADIO_REQ_PTY_ON:
                setPtyOn(data.getBoolean(RadioDefine.ARG_ON));
                break;
            case RadioDefine.RADIO_REQ_AF_ON:
                setAfOn(data.getBoolean(RadioDefine.ARG_ON));
                break;
            case RadioDefine.RADIO_REQ_TA_ON:
                setTaOn(data.getBoolean(RadioDefine.ARG_ON));
                break;
            case RadioDefine.RADIO_REQ_STEP_PREV:
                stepPrev();
                break;
            case RadioDefine.RADIO_REQ_STEP_NEXT:
                stepNext();
                break;
            case RadioDefine.RADIO_REQ_START_SEARCH:
                startSearch();
                break;
            case RadioDefine.RADIO_REQ_STOP_SEARCH:
                stopSearch();
                break;
            case RadioDefine.RADIO_REQ_START_SCAN:
                startScan();
                break;
            case RadioDefine.RADIO_REQ_STOP_SCAN:
                stopScan();
                break;
            case RadioDefine.RADIO_REQ_SEEK_PREV:
                seekPrev();
                break;
            case RadioDefine.RADIO_REQ_SEEK_NEXT:
                seekNext();
                break;
            case RadioDefine.RADIO_REQ_SEEK_STOP:
                seekStop();
                break;
            case RadioDefine.RADIO_REQ_CHANNEL_PREV:
                channelPrev();
                break;
            case RadioDefine.RADIO_REQ_CHANNEL_NEXT:
                channelNext();
                break;
            case RadioDefine.RADIO_REQ_BAND_DEC:
                bandDec();
                break;
            case RadioDefine.RADIO_REQ_BAND_INC:
                bandInc();
                break;
        }

        return 0;
    }
}
