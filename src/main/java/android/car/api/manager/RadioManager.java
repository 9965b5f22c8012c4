package android.car.api.manager;

import android.car.api.callback.RadioCallback;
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
     * Types 0 and 1 print freq in hundredths, e.g. 8750 -> "87.50"; type 2 prints the integer as
     * is; any other type gives an empty string.
     */
    public static String formatFreq(int type, int freq) {
        switch (type) {
            case 0:
            case 1: {
                return String.format(Locale.ROOT, "%d.%02d",
                        freq / 100, freq % 100);
            }
            case 2: {
                return String.format(Locale.ROOT, "%d", freq);
            }
            default:
                return "";
        }
    }

    RadioManager(Context context, CarManagerImpl impl) {
        mContext = context;
        mImpl = impl;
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
        // With no stored value, 0 unpacks to band 0, subtype 0, freq 0.
        int freq = mImpl.getDataManager().getInt(RadioDefine.RADIO_DATA_COMPOSITE_MAIN_FREQ, 0);

        int bandType = NumberUtils.getByteValue(freq, 3);
        int subType = NumberUtils.getByteValue(freq, 2);
        int freqValue = NumberUtils.getLowShort(freq);

        return new RadioDefine.FreqInfo(bandType, subType, freqValue);
    }

    public void switchBand() {
        // One-way request, no result returned.
        mImpl.requestOneway(RadioDefine.RADIO_REQ_SWITCH_BAND, null);
    }

    public void nextStation() {
        // 62: next-station key code
        mImpl.requestCarKey(62, 3, 0, 8);
    }

    public void prevStation() {
        // 63: previous-station key code
        mImpl.requestCarKey(63, 3, 0, 8);
    }

    public void setRadioFreq(int band, int freq) {
        mRadioRequest.setMainFreq(band, freq);
    }

    /**
     * Band codes match formatFreq: 0 FM, 1 OIRT, 2 AM; unknown codes return an empty string.
     */
    public static String getBandName(int band) {
        switch (band) {
            case 0: {
                return "FM";
            }
            case 1: {
                return "OIRT";
            }
            case 2: {
                return "AM";
            }
            default: {
                return "";
            }
        }
    }
}
