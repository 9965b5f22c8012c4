package com.dorletro.assistant.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import android.os.Looper;
import android.widget.TextView;
import com.dorletro.assistant.voice.service.ManageService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import stubs.app.CameraYuvStandIn;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsUnactivatedAndTheVoiceButtonOnlyToasts() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        CameraYuvStandIn camera = CameraYuvStandIn.install(app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("Chưa kích hoạt", ((TextView) activity.findViewById(R.id.main_valid)).getText().toString());
        assertFalse(activity.mainPresentation.getHelper().isValid());
        List<String> started = new ArrayList<>();
        for (Intent i; (i = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            started.add(String.valueOf(i.getComponent()));
        }
        assertTrue(started.toString(), started.contains(new ComponentName(app, ManageService.class).toString()));

        assertEquals("init 1280x720@20", camera.requests.get(0));

        activity.findViewById(R.id.main_voice).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Vui lòng liên hệ ACME để được kích hoạt Assistant", ShadowToast.getTextOfLatestToast());
    }
}
