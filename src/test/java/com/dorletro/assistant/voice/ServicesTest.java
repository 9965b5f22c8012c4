package com.dorletro.assistant.voice;

import static com.dorletro.assistant.voice.AppHost.app;
import static com.dorletro.assistant.voice.AppHost.nextBroadcast;
import static com.dorletro.assistant.voice.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import com.dorletro.assistant.voice.service.GpsForegroundService;
import com.dorletro.assistant.voice.service.ManageService;
import com.dorletro.assistant.voice.service.OverlayButtonService;
import com.dorletro.assistant.voice.service.PenaltyOverlayService;
import com.dorletro.assistant.voice.service.UpdateService;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Before
    public void start() throws Exception {
        StandInServer.start();
    }

    /**
     * These are all views added through the shadow window manager, including the services'
     * overlays.
     */
    private static List<View> overlays() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app().getSystemService(WindowManager.class))).getViews();
    }

    /**
     * This drains the queue, so each call returns only the starts made since the previous call.
     * "ComponentInfo{p/p.service.UpdateService}" loses everything up to the last dot and the
     * brace, giving "UpdateService". A null component gives "null".
     */
    private static List<String> startedServices() {
        List<String> started = new ArrayList<>();
        for (Intent i; (i = Shadows.shadowOf(app()).getNextStartedService()) != null; ) {
            started.add(String.valueOf(i.getComponent()).replaceAll(".*\\.", "").replace("}", ""));
        }
        return started;
    }

    @Test
    public void floatingButtonIsAddedOpensTheVoiceEntryAndIsRemoved() throws Exception {
        MainActivity activity = AppHost.start();
        activity.findViewById(R.id.main_overlay).performClick();
        assertTrue(startedServices().contains("OverlayButtonService"));

        // Robolectric does not create a service when it is started, so the test creates it. The
        // overlay it adds is the last view in the list.
        ServiceController<OverlayButtonService> service = Robolectric.buildService(OverlayButtonService.class).create();
        View button = overlays().get(overlays().size() - 1);
        assertEquals("Trợ lý", ((android.widget.Button) button).getText().toString());
        button.performClick();
        Intent open = Shadows.shadowOf(app()).getNextStartedActivity();
        assertTrue(open.getBooleanExtra(MainActivity.EXTRA_OPEN_VOICE, false));
        service.destroy();
        // Destroying the service must remove its button from the window manager.
        assertFalse(overlays().contains(button));
    }

    @Test
    public void penaltyOverlayShowsTheCachedResultAndClosesOnTap() {
        // commit writes synchronously, so the value is in place before the service reads it on
        // startCommand.
        app().getSharedPreferences("PHAT_NGUOI", 0).edit().putString("speech", "Biển số 51A12345 có 1 lỗi").commit();
        ServiceController<PenaltyOverlayService> service = Robolectric.buildService(PenaltyOverlayService.class).create().startCommand(0, 1);
        TextView shown = (TextView) overlays().get(0);
        assertEquals("Biển số 51A12345 có 1 lỗi", shown.getText().toString());
        app().getSharedPreferences("PHAT_NGUOI", 0).edit().putString("speech", "Biển số 51A12345 không có lỗi").commit();
        // A second start on the same instance updates the existing TextView; no new overlay is
        // added.
        service.startCommand(0, 2);
        assertEquals("Biển số 51A12345 không có lỗi", shown.getText().toString());
        shown.performClick();
        assertTrue(Shadows.shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void manageServiceStartsBothAndRestartsThemOnReload() throws Exception {
        Robolectric.buildService(ManageService.class).create().startCommand(0, 1);
        AppHost.idle();
        assertEquals(List.of("GpsForegroundService", "UpdateService"), startedServices());
        FirebaseDatabase.getInstance().getReference("config").setValue(Collections.singletonMap("reload", true));
        AppHost.idle();
        // The first drain emptied the queue, so this list holds only the restarts triggered by the
        // reload.
        assertEquals(List.of("GpsForegroundService", "UpdateService"), startedServices());
        // Each restart is preceded by a stop.
        assertTrue(Shadows.shadowOf(app()).getNextStoppedService() != null);
    }

    @Test
    public void forcedNewerVersionIsDownloadedCheckedAndInstalled() throws Exception {
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("version", BuildConfig.VERSION_CODE + 1);
        update.put("force", 1);
        update.put("url", "https://fleet.example/files/assistant-2.2.9.apk");
        update.put("checksum", AppHost.md5Hex("stand-in update package 2.2.9"));
        FirebaseFirestore.getInstance().collection("config").document("voice-p2").set(update);

        // The device id is static; it is set so the service watches this device's node and cleared
        // again at the end.
        GlobalVar.Companion.setDeviceid("device-1");
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class).create().startCommand(0, 1);
        Intent install = nextBroadcast("android.intent.action.SILENCE_INSTALL");
        assertTrue(install.getStringExtra("appPath").endsWith("/update.apk"));
        assertEquals(MainActivity.class.getName(), install.getStringExtra("className"));

        // Once destroyed, the service no longer hears of a newer version on the device's node.
        waitFor(() -> ShadowLog.getLogsForTag("UPDATE-SERVICE").stream().anyMatch(log -> log.msg.equals("null")));
        service.destroy();
        update.put("version", "9.9.9");
        FirebaseDatabase.getInstance().getReference("assistant/cero/device-1/update").setValue(update);
        // Idling delivers the database change to any listener still registered.
        AppHost.idle();
        GlobalVar.Companion.setDeviceid("");
        assertFalse(ShadowLog.getLogsForTag("UPDATE-SERVICE").stream().anyMatch(log -> log.msg.startsWith("begin update")));
    }

    @Test
    public void gpsLoopStopsAtTheRefusedToken() throws Exception {
        ServiceController<GpsForegroundService> gps = Robolectric.buildService(GpsForegroundService.class).create()
                .withIntent(new Intent().setAction(GpsForegroundService.Companion.getSTARTFOREGROUND_ACTION()))
                .startCommand(0, 1);
        waitFor(() -> ShadowLog.getLogsForTag("GpsServicePresentation").stream()
                .anyMatch(log -> log.msg.equals("send data ERR - ERR_DATA_NOT_EXISTED")));
        assertFalse(StandInServer.writes.toString().contains("geodata.example"));
        // Destroyed so the loop does not run on into the next test.
        gps.destroy();
    }
}
