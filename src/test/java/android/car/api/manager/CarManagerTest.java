package android.car.api.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.car.api.callback.BtCallback;
import android.car.api.callback.MediaCallback;
import android.car.api.callback.RadioCallback;
import android.car.base.CarBaseManager2;
import android.car.base.CarDataManager;
import android.car.bt.BtDefine;
import android.car.radio.RadioDefine;
import android.os.Bundle;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import stubs.car.HeadUnit;

@RunWith(RobolectricTestRunner.class)
public class CarManagerTest {
    /**
     * Callbacks may arrive on other threads, so events go through a blocking queue and are read in
     * arrival order.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    private CarManager car;

    @Before
    public void init() {
        HeadUnit.install();
        // Clears the singleton so each test gets a new CarManager, and callbacks registered by
        // earlier tests do not fire.
        ReflectionHelpers.setStaticField(CarManager.class, "INSTANCE", null);
        CarManager.init(RuntimeEnvironment.getApplication(), "test");
        car = CarManager.getInstance();
    }

    private String next() throws InterruptedException {
        // Returns null after 5 seconds, so a missing event fails the assertEquals instead of
        // hanging the test.
        return events.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void facadeTurnsKeyChangesIntoTypedCallbacks() throws Exception {
        car.getRadioManager().registerRadioCallback((band, sub, freq) -> events.add("radio " + band + " " + freq));
        car.getMediaManager().registerMediaCallback(new MediaCallback() {
            @Override public void onMediaId3InfoChanged(String file, String title, String artist, String album) { events.add("id3 " + title); }
            @Override public void onMediaTimeChanged(int currTime, int totalTime) { events.add("time " + currTime); }
            @Override public void onMediaIndexChanged(int curr, int total) { events.add("index " + curr); }
            @Override public void onMediaIsPlayChanged(boolean isPlay) { events.add("playing " + isPlay); }
        });
        car.getBtManager().registerBtCallback(new BtCallback() {
            @Override public void onHfpState(BtDefine.BtHfpState state) { events.add("hfp " + state); }
            @Override public void onRemoteAddr(String remoteAddr) { events.add("addr " + remoteAddr); }
            @Override public void onPhonebookState(BtDefine.BtPhonebookState state) { events.add("pb " + state); }
        });

        car.getRadioManager().setRadioFreq(RadioDefine.BAND_OF_FM, 9910);
        assertEquals("radio 0 9910", next());

        // A second CarBaseManager2 writes the keys as another app would; the facade must pick up
        // those writes.
        CarDataManager mediaApp = new CarBaseManager2(RuntimeEnvironment.getApplication()).getDataManager();
        Bundle id3 = new Bundle();
        id3.putString("title", "Song");
        mediaApp.setBundle("media.id3", id3);
        // The id3 bundle is written first, so its event is expected before the playing event.
        mediaApp.setInt("media.is_playing", 1);
        assertEquals("id3 Song", next());
        assertEquals("playing true", next());

        car.getBtManager().callNumber("0901234567");
        assertEquals("hfp CallOut", next());
        // Nothing else may arrive within 200 ms: dialing fires exactly one HFP event and no
        // address event.
        assertNull(events.poll(200, TimeUnit.MILLISECONDS));
    }
}
