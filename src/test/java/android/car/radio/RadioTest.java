package android.car.radio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.car.base.CarBaseManager2;
import android.car.base.CarDataManager;
import android.car.api.manager.RadioManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.car.HeadUnit;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    @Test
    public void requestsTuneStepAndSwitchBands() {
        HeadUnit.install();
        CarBaseManager2 manager = new CarBaseManager2(RuntimeEnvironment.getApplication());
        CarDataManager data = manager.getDataManager();
        RadioRequest radio = RadioRequestImpl.make(manager);

        // FM values are in hundredths of a unit, as formatFreq below shows: 10790 displays as
        // 107.90.
        radio.setMainFreq(RadioDefine.BAND_OF_FM, 10790);
        assertEquals(10790, data.getInt(RadioDefine.RADIO_DATA_MAIN_FREQ_FM, 0));
        radio.stepNext();
        // One step adds 10 here, 10790 to 10800, and the result is read from the composite key,
        // not the FM key.
        assertEquals(10800, data.getInt(RadioDefine.RADIO_DATA_COMPOSITE_MAIN_FREQ, 0));

        radio.switchBandAm();
        assertEquals(RadioDefine.BAND_OF_AM, data.getInt(RadioDefine.RADIO_DATA_CURR_BAND, -1));
        // switchBand from AM returns to FM.
        radio.switchBand();
        assertEquals(RadioDefine.BAND_OF_FM, data.getInt(RadioDefine.RADIO_DATA_CURR_BAND, -1));
    }

    @Test
    public void formatsFrequenciesAndFindsDefaultTables() {
        assertEquals("87.50", RadioManager.formatFreq(RadioDefine.BAND_OF_FM, 8750));
        assertEquals("1000", RadioManager.formatFreq(RadioDefine.BAND_OF_AM, 1000));
        // An unknown band formats as an empty string.
        assertEquals("", RadioManager.formatFreq(9, 1000));
        assertEquals("OIRT", RadioManager.getBandName(RadioDefine.BAND_OF_OIRT));
        // The range 522 to 1620 matches AM_TYPE_2; an upper end of 1700 matches no table and gives
        // null.
        assertArrayEquals(DefaultFreqHelper.AM_TYPE_2, DefaultFreqHelper.findDefaultList(9, 522, 1620));
        assertNull(DefaultFreqHelper.findDefaultList(9, 522, 1700));
    }
}
