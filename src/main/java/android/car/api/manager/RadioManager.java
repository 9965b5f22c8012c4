/*
 * Radio facade. Listeners go to the shared CarManagerImpl, and the current main frequency is
 * decoded from a packed int held by the data manager. Control takes three routes: the band switch
 * is a one-way request, station stepping is a simulated car key click, and direct tuning goes
 * through a RadioRequest. The static helpers format a frequency and name a band without needing an
 * instance.
 */
package android.car.api.manager;

import android.car.api.callback.RadioCallback;
import android.car.define.CarKeyDefine;
import android.car.radio.RadioDefine;
import android.car.radio.RadioRequest;
import android.car.radio.RadioRequestImpl;
import android.car.utils.NumberUtils;
import android.content.Context;
import android.os.Handler;

import java.util.Locale;

public class RadioManager {
    private RadioRequest mRadioRequest;
    private CarManagerImpl mImpl;
    private Context mContext;

    /**
     * FM and OIRT values are treated as hundredths, so 8750 gives "87.50" and 10390 gives
     * "103.90". AM is printed whole, so 1008 gives "1008". Unknown bands give an empty string.
     * Locale.ROOT keeps the digits independent of the device locale.
     */
    public static String formatFreq(int type, int freq) {
        switch (type) {
            case RadioDefine.BAND_OF_FM:
            case RadioDefine.BAND_OF_OIRT: {
                return String.format(Locale.ROOT, "%d.%02d",
                        freq / 100, freq % 100);
            }
            case RadioDefine.BAND_OF_AM: {
                return String.format(Locale.ROOT, "%d", freq);
            }
            default:
                return "";
        }
    }

    RadioManager(Context context, CarManagerImpl impl) {
        mContext = context;
        mImpl = impl;
        // The request helper is built from the shared impl, so tuning uses the same connection as
        // the callbacks.
        mRadioRequest = RadioRequestImpl.make(mImpl);
    }

    public void registerRadioCallback(RadioCallback callback) {
        mImpl.registerRadioCallback(callback, null);
    }

    public void registerRadioCallback(RadioCallback callback, Handler handler) {
        mImpl.registerRadioCallback(callback, handler);
    }

    public void unregisterRadioCallback(RadioCallback callback) {
        mImpl.unregisterRadioCallback(callback);
    }

    public RadioDefine.FreqInfo getMainFreq() {
        // A missing value reads as 0, which decodes to band 0, subtype 0 and frequency 0, never to
        // null.
        int freq = mImpl.getDataManager().getInt(RadioDefine.RADIO_DATA_COMPOSITE_MAIN_FREQ, 0);

        int bandType = NumberUtils.getByteValue(freq, 3);
        int subType = NumberUtils.getByteValue(freq, 2);
        int freqValue = NumberUtils.getLowShort(freq);

        return new RadioDefine.FreqInfo(bandType, subType, freqValue);
    }

    public void switchBand() {
        mImpl.requestOneway(RadioDefine.RADIO_REQ_SWITCH_BAND, null);
    }

    public void nextStation() {
        // Steps by simulating a single channel-up key click with the no-beep flag, not through a
        // radio request.
        mImpl.requestCarKey(CarKeyDefine.CAR_KEY_CH_INC, CarKeyDefine.ACTION_CLICK, 0, CarKeyDefine.FLAG_NO_BEEP);
    }

    public void prevStation() {
        mImpl.requestCarKey(CarKeyDefine.CAR_KEY_CH_DEC, CarKeyDefine.ACTION_CLICK, 0, CarKeyDefine.FLAG_NO_BEEP);
    }

    public void setRadioFreq(int band, int freq) {
        mRadioRequest.setMainFreq(band, freq);
    }

    /**
     * Returns the display label for a band constant. Unknown values give an empty string, the same
     * fallback formatFreq uses.
     */
    public static String getBandName(int band) {
        switch (band) {
            case RadioDefine.BAND_OF_FM: {
                return "FM";
            }
            case RadioDefine.BAND_OF_OIRT: {
                return "OIRT";
            }
            case RadioDefine.BAND_OF_AM: {
                return "AM";
            }
            default: {
                return "";
            }
        }
    }
}
