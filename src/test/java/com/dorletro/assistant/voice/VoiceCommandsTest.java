package com.dorletro.assistant.voice;

import static com.dorletro.assistant.voice.AppHost.app;
import static com.dorletro.assistant.voice.AppHost.nextActivity;
import static com.dorletro.assistant.voice.AppHost.nextBroadcast;
import static com.dorletro.assistant.voice.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import com.dorletro.assistant.voice.common.DetectS2Logic;
import java.util.ArrayList;
import java.util.List;
import stubs.server.StandInServer;

/** The recogniser's result text, as MainActivity receives it behind the licence check. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCommandsTest {
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        activity = AppHost.start();
        // Clears activities started during startup, so nextActivity sees only those started by
        // each command.
        Shadows.shadowOf(activity).clearNextStartedActivities();
    }

    private static String spoken() {
        // This gives the last TextToSpeech the app created; the last spoken text can be null
        // before anything is said.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return Shadows.shadowOf(tts).getLastSpokenText();
    }

    @Test
    public void youtubeVideoOpensAsDeepLinkAndIsCollected() throws Exception {
        activity.onSpeechResult("mở video đan trường");
        Intent open = nextActivity(activity);
        assertEquals("https://www.youtube.com/watch?v=dt-kiep-ve-sau", open.getDataString());
        waitFor(() -> StandInServer.writes.toString().contains("voice-backend.example /youtube/collect"));
        // Capitalised "Mở" must match the same command as lowercase "mở".
        activity.onSpeechResult("Mở video Sơn Tùng");
        assertEquals("https://www.youtube.com/watch?v=st-em-cua-ngay-hom-qua", nextActivity(activity).getDataString());
    }

    @Test
    public void directionsGeocodeNearHereAndOpenS1() throws Exception {
        activity.onSpeechResult("chỉ đường đến 12 lê lợi");
        Intent open = nextActivity(activity);
        assertEquals("com.dorletro.s1OBU", open.getComponent().getPackageName());
        assertEquals(10.7743, open.getDoubleExtra("lat", 0), 1e-6);
        activity.onSpeechResult("tìm trạm xăng gần nhất");
        assertEquals("Cửa hàng xăng dầu Petrolimex số 1", nextActivity(activity).getStringExtra("name"));
    }

    @Test
    public void googleMapsNavigatesToTheSpokenPlace() throws Exception {
        activity.onSpeechResult("đi đến chợ bến thành bằng google");
        Intent open = nextActivity(activity);
        // The place text is passed as spoken, without URL encoding.
        assertEquals("google.navigation:q=chợ bến thành", open.getDataString());
        assertEquals("com.google.android.apps.maps", open.getPackage());
    }

    @Test
    public void dashcamCommandsReachTheCameraService() throws Exception {
        activity.onSpeechResult("mở camera sau");
        assertEquals("dorletro.fvsm.camera.MainActivity", nextActivity(activity).getComponent().getClassName());
        activity.onSpeechResult("khóa video");
        // Index 0 holds the request made when the camera opened; "khóa video" must send option 9
        // and then option 5, in that order.
        assertEquals("{\"option\":9,\"requestType\":1}", AppHost.camera.requests.get(1));
        assertEquals("{\"option\":5,\"requestType\":1}", AppHost.camera.requests.get(2));
    }

    @Test
    public void radioAppOpens() throws Exception {
        activity.onSpeechResult("mở radio");
        assertEquals("com.nwd.radio", nextActivity(activity).getComponent().getPackageName());
    }

    @Test
    public void tvChannelPlaysInVideoActivity() throws Exception {
        activity.onSpeechResult("mở kênh vtv3");
        Intent open = nextActivity(activity);
        assertEquals(VideoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://live.example/vtv3/playlist.m3u8", open.getStringExtra("url"));
        activity.onSpeechResult("mở vov giao thông");
        assertEquals("https://live.example/vovgt/playlist.m3u8", nextActivity(activity).getStringExtra("url"));
    }

    @Test
    public void zingSongOpensByItsId() throws Exception {
        activity.onSpeechResult("mở bài vì yêu bằng Zing Mp3");
        assertEquals("zingmp3://song/ZW7I9OOU", nextActivity(activity).getDataString());
    }

    @Test
    public void phoneCallsTheClosestContact() throws Exception {
        activity.onSpeechResult("gọi minh tuấn");
        Intent call = nextBroadcast("com.nwd.bluetooth.hfp.operation");
        // The number dialled must be that of the closest-matching contact.
        assertEquals("+84912345678", call.getStringExtra("extra_hfp_callnum"));
    }

    @Test
    public void weatherIsShownSpokenAndClosed() throws Exception {
        activity.onSpeechResult("thời tiết hồ chí minh");
        waitFor(() -> "Hồ Chí Minh: 32°C, Nắng, có mây".equals(spoken()));
        assertTrue(activity.getWeatherPopUp().mPopupWindow.isShowing());
        assertEquals("33°C / 26°C", ((TextView) activity.getWeatherPopUp().customView.findViewById(R.id.wt_hilo)).getText().toString());
        // The weather popup must close by itself, so the test waits for it to hide rather than
        // dismissing it.
        waitFor(() -> !activity.getWeatherPopUp().mPopupWindow.isShowing());
    }

    @Test
    public void musicCommandsGoToTheMusicApp() throws Exception {
        activity.onSpeechResult("mở bài vì yêu");
        assertEquals("vì yêu", nextBroadcast("vn.vm.music.search").getStringExtra("keyword"));
    }

    @Test
    public void fineCheckSpeaksShowsAndCachesTheResult() throws Exception {
        // The plate is stored with punctuation; the spoken text uses "51A12345", so "-" and "."
        // are dropped before the lookup.
        app().getSharedPreferences("PLATE_NUMBER", 0).edit().putString("Plate", "51A-123.45").commit();
        activity.onSpeechResult("phạt nguội");
        waitFor(() -> "Biển số 51A12345 có 1 lỗi vượt đèn đỏ chưa xử phạt".equals(spoken()));
        waitFor(() -> activity.findViewById(R.id.violate_status) != null);
        assertEquals("Chưa xử phạt", ((TextView) activity.findViewById(R.id.violate_status)).getText().toString());
        assertEquals("Biển số 51A12345 có 1 lỗi vượt đèn đỏ chưa xử phạt",
                app().getSharedPreferences("PHAT_NGUOI", 0).getString("speech", ""));
        // After recreation the status must come back from the PHAT_NGUOI cache, not from a new
        // lookup.
        AppHost.controller.recreate();
        assertEquals("Chưa xử phạt", ((TextView) AppHost.controller.get().findViewById(R.id.violate_status)).getText().toString());
    }

    @Test
    public void penaltyLookupSpeaksAndShowsTheFirstMatch() throws Exception {
        activity.onSpeechResult("lỗi vượt đèn đỏ phạt bao nhiêu tiền");
        waitFor(() -> spoken() != null && spoken().startsWith("Lỗi vượt đèn đỏ"));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container) instanceof PenaltyDetailsFragment);
    }

    @Test
    public void tyrePressureOpensTheTpmsApp() throws Exception {
        activity.onSpeechResult("áp suất lốp");
        assertEquals("android.car.app.tpms", nextActivity(activity).getComponent().getPackageName());
    }

    @Test
    public void unknownSentenceOrMissingRecogniserShowsAnError() throws Exception {
        activity.onSpeechResult("hôm nay ăn gì");
        AppHost.idle();
        assertEquals(com.dorletro.assistant.voice.model.Error.ERR_UNKNOWN.getMessage(), ShadowToast.getTextOfLatestToast());
        // Unrecognised sentences are still logged to the server with their raw text.
        waitFor(() -> StandInServer.writes.toString().contains("records.example /assistant/log {\"rawText\":\"hôm nay ăn gì\""));
        // With this set, startActivity throws ActivityNotFoundException when nothing resolves,
        // which makes onOpenAssistant meet a missing recogniser.
        Shadows.shadowOf(app()).checkActivities(true);
        activity.onOpenAssistant();
        AppHost.idle();
        assertEquals(com.dorletro.assistant.voice.model.Error.ERR_VOICE_API.getMessage(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = VolumeShadow.class)
    public void volumeCommandsRaiseAndLowerTheVolume() {
        activity.onSpeechResult("tăng âm thanh");
        activity.onSpeechResult("giảm âm thanh");
        assertEquals(List.of(AudioManager.ADJUST_RAISE, AudioManager.ADJUST_LOWER), VolumeShadow.directions);
    }

    /** Records the direction of each adjustVolume call, which Robolectric does not shadow. */
    @Implements(AudioManager.class)
    public static class VolumeShadow extends ShadowAudioManager {
        /**
         * This list is static and never cleared; only this test installs the shadow, so it holds
         * exactly the two calls made here.
         */
        static final List<Integer> directions = new ArrayList<>();

        @Implementation
        protected void adjustVolume(int direction, int flags) {
            directions.add(direction);
        }
    }

    @Test
    public void s2MapCommandsReachTheNavigationBridge() throws Exception {
        // The result is the action and the target, joined by "| ".
        assertEquals("zoom-in| controlS2",
                DetectS2Logic.Companion.detectS2MapControl("phóng to bản đồ", activity.mainPresentation));
        activity.mainPresentation.callS2Search(true, false, "cafe", "chợ bến thành");
        activity.mainPresentation.onCallS2Action("map_control_s2", "soundSettings-voice_muted-on");
        List<String> bridge = new ArrayList<>();
        // The bridge calls are read back from the log under the VMCoreNativeService tag, in call
        // order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VMCoreNativeService")) bridge.add(item.msg);
        assertEquals(List.of("controlS2Zoom(in)", "callS2SearchCategoryCenterPoi(cafe, chợ bến thành)",
                "controlS2SoundSetting(voice_muted, on)"), bridge);
    }
}
