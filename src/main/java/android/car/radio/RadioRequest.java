/*
 * Declares the radio commands a client can issue: band and frequency selection, toggles and on/off
 * setters for the ST, LOC, TA, AF and PTY options, preset positions, and stepping, seeking,
 * searching and scanning. RadioRequestImpl sends these calls and RadioRequestHandler receives
 * them.
 */
package android.car.radio;

public interface RadioRequest {

    void setRadioLogic(int index);
    void setMainFreq(int band, int freq);

    void switchBand();
    void switchToBand(int band);
    void switchBandFm();
    void switchBandAm();
    void switchSt();
    void switchLoc();
    void switchTa();
    void switchAf();
    void switchPty();
    void selectPos(int pos);
    void savePos(int pos);
    void setPtySelIndex(int pos);

    void setLocOn(boolean value);
    void setStOn(boolean value);
    void setPtyOn(boolean value);
    void setAfOn(boolean value);
    void setTaOn(boolean value);

    void stepPrev();
    void stepNext();
    void startSearch();
    void stopSearch();
    void startScan();
    void stopScan();
    void seekPrev();
    void seekNext();
    void seekStop();
    void channelPrev();
    void channelNext();
    void bandDec();
    void bandInc();
}
