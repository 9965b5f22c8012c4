package android.car.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.car.base.AppHelper;
import android.car.base.CarBaseManager2;
import android.car.utils.TtsUtils;
import android.car.video_in.VideoInDefine;
import android.car.video_in.VideoInRequest;
import android.content.Intent;
import android.os.Looper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import stubs.car.HeadUnit;

@RunWith(RobolectricTestRunner.class)
public class AppAndVideoInTest {

    @Test
    public void videoInRequestsReachTheCarService() {
        HeadUnit unit = HeadUnit.install();
        VideoInRequest video = new VideoInRequest(new CarBaseManager2(RuntimeEnvironment.getApplication()));
        video.setEncoding(3);
        video.sendTouchPoint(1, 100, 200);
        video.exitTvSearch();
        List<String> requests = unit.car.requests;
        // The three calls are recorded in order at indexes 1 to 3; index 0 holds a request made
        // before them.
        assertEquals(VideoInDefine.VIDEO_REQ_SET_ENCODING + " Bundle[{arg_int=3}]", requests.get(1));
        assertTrue(requests.get(2).contains("point_x=100"));
        // A request with no arguments is recorded with a null bundle.
        assertEquals(VideoInDefine.VIDEO_REQ_EXIT_TV_SEARCH + " null", requests.get(3));
    }

    @Test
    public void appAndTtsBroadcastsCarryTheirExtras() {
        Application app = RuntimeEnvironment.getApplication();
        AppHelper.enterEmptySource(app);
        TtsUtils tts = TtsUtils.makeText(app, "Xin chao", 1000, TtsUtils.TYPE_NAVI);
        tts.setId(42);
        tts.play();
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        // Only the empty-source broadcast is out at this point; the speech broadcast has not been
        // sent yet.
        assertEquals(1, sent.size());
        assertEquals("android.car.action.ENTER_EMPTY_SOURCE", sent.get(0).getAction());

        // Advancing the main looper lets the speech broadcast go out. sent is not fetched again,
        // so this relies on the shadow's list growing in place.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Intent speech = sent.get(1);
        assertEquals("Xin chao", speech.getStringExtra(TtsUtils.KEY_TEXT));
        assertEquals(42, speech.getLongExtra(TtsUtils.KEY_ID, 0));
        // The 1000 ms timeout given to makeText is not carried as an extra.
        assertFalse(speech.hasExtra(TtsUtils.KEY_TIMEOUT));
    }
}
