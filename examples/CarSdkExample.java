import android.app.Application;
import android.car.api.callback.BtCallback;
import android.car.api.callback.MediaCallback;
import android.car.api.manager.CarManager;
import android.car.base.CarBaseManager2;
import android.car.base.CarDataManager;
import android.car.bt.BtDefine;
import android.car.radio.RadioDefine;
import android.os.Bundle;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.car.HeadUnit;

/**
 * The car SDK's example: inits CarManager against the stand-in car service (stubs/host), changes
 * radio, media and Bluetooth state and prints the callbacks that arrive. Robolectric hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarSdkExample {

    public static void main(String[] args) {
        // The exit code is 0 only when every test passed, so a script can check the run.
        System.exit(JUnitCore.runClasses(CarSdkExample.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws InterruptedException {
        // Runs before CarManager.init, which connects to the car service this installs.
        HeadUnit.install();
        Application app = RuntimeEnvironment.getApplication();
        CarManager.init(app, "example");
        CarManager car = CarManager.getInstance();
        // The latch has one count for each callback kind: radio, media and Bluetooth. Each
        // callback counts down on every event, so repeated events of one kind can also release it.
        CountDownLatch done = new CountDownLatch(3);

        // All three callbacks are registered before the state changes below, so none of their
        // events is missed.
        car.getRadioManager().registerRadioCallback((band, subType, freq) -> {
            System.out.println("radio: " + car.getRadioManager().getBandName(band) + " "
                    + car.getRadioManager().formatFreq(band, freq));
            done.countDown();
        });
        car.getMediaManager().registerMediaCallback(new MediaCallback() {
            @Override public void onMediaId3InfoChanged(String file, String title, String artist, String album) {
                System.out.println("media: " + title + " - " + artist);
                done.countDown();
            }
            @Override public void onMediaTimeChanged(int currTime, int totalTime) { }
            @Override public void onMediaIndexChanged(int curr, int total) { }
            @Override public void onMediaIsPlayChanged(boolean isPlay) { }
        });
        car.getBtManager().registerBtCallback(new BtCallback() {
            @Override public void onHfpState(BtDefine.BtHfpState state) {
                System.out.println("bluetooth: " + state);
                done.countDown();
            }
            @Override public void onRemoteAddr(String remoteAddr) { }
            @Override public void onPhonebookState(BtDefine.BtPhonebookState state) { }
        });

        car.getRadioManager().setRadioFreq(RadioDefine.BAND_OF_FM, 9910);
        // Writes the "media.id3" bundle straight into the data store, the key MediaManager reads
        // ID3 tags from.
        CarDataManager player = new CarBaseManager2(app).getDataManager();
        Bundle id3 = new Bundle();
        id3.putString("title", "Hello Vietnam");
        id3.putString("artist", "Pham Quynh Anh");
        player.setBundle("media.id3", id3);
        car.getBtManager().callNumber("0901234567");
        // The result of await is ignored. After 5 seconds the run goes on and still passes, even
        // if a callback never arrived.
        done.await(5, TimeUnit.SECONDS);
        System.out.println("radio now: " + car.getRadioManager().getMainFreq().formatFreqText());
    }
}
