package com.dorletro.assistant.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.google.firebase.database.FirebaseDatabase;
import java.util.LinkedHashMap;
import java.util.Map;
import com.dorletro.assistant.voice.common.Helper;
import com.dorletro.assistant.voice.service.GpsForegroundService;
import com.dorletro.assistant.voice.service.ManageService;
import static com.dorletro.assistant.voice.AppHost.app;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import stubs.Start;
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
        // The saved flag starts true, so the wait below shows the app itself turns it false.
        new Helper().saveData(app, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView valid = activity.findViewById(R.id.main_valid);
        // Waits for both the label and the stored flag, since they are set as background calls
        // finish.
        AppHost.waitFor(() -> valid.getText().toString().equals("Chưa kích hoạt") && !new Helper().loadData(app));
        assertFalse(activity.mainPresentation.getHelper().isValid());
        List<String> started = new ArrayList<>();
        // getNextStartedService consumes each intent; the loop drains them all and keeps their
        // components.
        for (Intent i; (i = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            started.add(String.valueOf(i.getComponent()));
        }
        assertTrue(started.toString(), started.contains(new ComponentName(app, ManageService.class).toString()));

        // The camera's first request is its init at 1280x720 and 20.
        assertEquals("init 1280x720@20", camera.requests.get(0));

        activity.findViewById(R.id.main_voice).performClick();
        // Runs the posted work so the click's toast is shown.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Vui lòng liên hệ ACME để được kích hoạt Assistant", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startAppliesTheSavedLanguageAndShowsTheRunningTracking() throws Exception {
        ActivityManager.RunningServiceInfo tracking = new ActivityManager.RunningServiceInfo();
        tracking.service = new ComponentName(app(), GpsForegroundService.class);
        // The tracking service is reported as running before the app and activity start.
        Shadows.shadowOf(app().getSystemService(ActivityManager.class)).setServices(List.of(tracking));
        // onCreate runs again so the saved language is applied to the resources.
        app().onCreate();
        assertEquals("vi", app().getResources().getConfiguration().getLocales().get(0).getLanguage());
        MainActivity activity = AppHost.start();
        assertEquals("Đang theo dõi hành trình", ((TextView) activity.findViewById(R.id.main_tracking)).getText().toString());
        assertFalse(((android.widget.Switch) activity.findViewById(R.id.main_overlay)).isChecked());
    }

    @Test
    public void plateDialogSavesAPlateOrShowsTheRedPrompt() throws Exception {
        MainActivity activity = AppHost.start();
        TextView plate = activity.findViewById(R.id.nav_left_plate_number);
        // Each entry is stored upper-cased; the empty entry comes last and is stored as empty.
        for (String typed : new String[]{"51a-123.45", ""}) {
            Start.enterPlate(activity, typed);
            AppHost.idle();
            assertEquals(typed.toUpperCase(), app().getSharedPreferences("PLATE_NUMBER", 0).getString("Plate", null));
        }
        // After the empty entry, the label shows the prompt.
        assertEquals("Vui lòng nhập biển số!", plate.getText().toString());
        // The prompt's first character carries the red colour span.
        assertEquals(ContextCompat.getColor(activity, R.color.red), ((Spanned) plate.getText())
                .getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
    }

    @Test
    public void newVersionShowsItsIconAndATapInstallsTheCheckedDownload() throws Exception {
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("version", "2.2.9");
        update.put("url", "https://fleet.example/files/assistant-2.2.9.apk");
        update.put("checksum", AppHost.md5Hex("stand-in update package 2.2.9"));
        // The update record is written before start, so the version check at startup finds 2.2.9.
        FirebaseDatabase.getInstance().getReference("assistant/cero/update").setValue(update);

        MainActivity activity = AppHost.start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.new_version_icon).getVisibility());
        activity.findViewById(R.id.nav_left_info).performClick();
        Intent install = AppHost.nextBroadcast("android.intent.action.SILENCE_INSTALL");
        // The install broadcast points at the downloaded file by its path.
        assertTrue(install.getStringExtra("appPath").endsWith("/update.apk"));
    }
}
