package stubs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import com.dorletro.assistant.voice.BarcodeActivity;
import com.dorletro.assistant.voice.GetS2KeyActivity;
import com.dorletro.assistant.voice.GuideActivity;
import com.dorletro.assistant.voice.MainActivity;
import com.dorletro.assistant.voice.PenaltyActivity;
import com.dorletro.assistant.voice.R;
import com.dorletro.assistant.voice.VideoActivity;
import com.dorletro.assistant.voice.WeatherActivity;
import com.dorletro.assistant.voice.model.Weather;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import stubs.app.CameraYuvStandIn;
import stubs.app.Device;
import stubs.server.StandInServer;

/**
 * The app's host here (Robolectric in place of a head unit): starts the server stand-in and the
 * device, creates MyApplication and MainActivity from the manifest, hands each line of the
 * commands file (-Dstart.commands) to MainActivity as the speech
 * recogniser's result, and prints what the app did; "#plate X" enters a plate in the plate dialog,
 * "#tap NAME" clicks the view with that id. As the head unit would, it creates and starts each
 * service the app starts and destroys each one it stops, and prints the views they add and remove.
 * -Dstart.screen=Guide|Penalty|Weather|Video|Barcode|GetS2Key opens that screen instead. The
 * screen shown at the end is saved as a PNG (-Dstart.screenshot).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
public class Start {
    private final Application app = RuntimeEnvironment.getApplication();
    private CameraYuvStandIn camera;
    private int spoken, toasts, dialogs, broadcasts, bridge, requests, writes, startId;
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private Map<View, String> overlays = new LinkedHashMap<>();

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StandInServer.start();
        camera = Device.install(app);
        String screen = System.getProperty("start.screen", "");
        Activity shown;
        if (screen.isEmpty()) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle(main);
            System.out.println("== start: " + ((TextView) main.findViewById(R.id.main_valid)).getText()
                    + (main.findViewById(R.id.new_version_icon).getVisibility() == View.VISIBLE ? ", new-version icon shown" : ""));
            report(main);
            for (String line : commands()) {
                System.out.println("== " + line);
                if (line.startsWith("#plate ")) {
                    enterPlate(main, line.substring("#plate ".length()));
                } else if (line.startsWith("#tap ")) {
                    main.findViewById(R.id.class.getField(line.substring("#tap ".length())).getInt(null)).performClick();
                } else {
                    Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                            new ArrayList<>(List.of(line)));
                    Shadows.shadowOf(main).callOnActivityResult(MainActivity.REQUEST_SPEECH, Activity.RESULT_OK, result);
                }
                settle(main);
                report(main);
            }
            shown = main;
        } else {
            shown = Robolectric.buildActivity(screenClass(screen), screenIntent(screen)).setup().get();
            settle(shown);
            report(shown);
        }
        screenshot(shown, System.getProperty("start.screenshot", "target/screenshot.png"));
    }

    private static List<String> commands() throws Exception {
        String file = System.getProperty("start.commands", "stubs/app/commands.txt");
        List<String> lines = new ArrayList<>();
        try (InputStream in = new FileInputStream(file);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.trim().isEmpty()) lines.add(line.trim());
            }
        }
        return lines;
    }

    private static Class<? extends Activity> screenClass(String screen) {
        switch (screen) {
            case "Guide": return GuideActivity.class;
            case "Penalty": return PenaltyActivity.class;
            case "Weather": return WeatherActivity.class;
            case "Video": return VideoActivity.class;
            case "Barcode": return BarcodeActivity.class;
            case "GetS2Key": return GetS2KeyActivity.class;
        }
        throw new IllegalArgumentException("no screen " + screen);
    }

    private static Intent screenIntent(String screen) {
        Intent intent = new Intent();
        if (screen.equals("Weather")) {
            Weather weather = new Weather();
            weather.setAddress(System.getProperty("start.address", "Hồ Chí Minh"));
            weather.setTemp(System.getProperty("start.temp", "32°C"));
            weather.setPhrase(System.getProperty("start.phrase", "Nắng, có mây"));
            weather.setTime(System.getProperty("start.time", "14:00"));
            intent.putExtra(WeatherActivity.Companion.getDATA(), weather);
        } else if (screen.equals("Video")) {
            intent.putExtra("url", System.getProperty("start.url", "https://live.example/vtv3/playlist.m3u8"));
        }
        return intent;
    }

    /** Types a plate into the plate dialog and saves it, as the driver would. */
    public static void enterPlate(MainActivity main, String plate) {
        main.findViewById(R.id.nav_left_plate_number).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText(plate);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper until the app's background calls have been quiet for a second. */
    private void settle(Activity activity) throws InterruptedException {
        int quiet = 0;
        for (int i = 0; i < 400 && quiet < 50; i++) {
            boolean busy = !Shadows.shadowOf(Looper.getMainLooper()).isIdle();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(20);
        }
    }

    private void report(Activity activity) throws Exception {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts != null) {
            List<String> said = Shadows.shadowOf(tts).getSpokenTextList();
            for (; spoken < said.size(); spoken++) System.out.println("spoken: " + said.get(spoken));
        }
        if (toasts < ShadowToast.shownToastCount()) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        List<Dialog> shownDialogs = ShadowDialog.getShownDialogs();
        for (; dialogs < shownDialogs.size(); dialogs++) {
            Dialog dialog = shownDialogs.get(dialogs);
            System.out.println("dialog: " + (dialog instanceof AlertDialog
                    ? Shadows.shadowOf((AlertDialog) dialog).getTitle() + " - " + Shadows.shadowOf((AlertDialog) dialog).getMessage()
                    : dialog.getClass().getSimpleName()));
        }
        for (Intent i; (i = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) System.out.println("activity: " + describe(i));
        runServices(activity);
        reportOverlays();
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        for (; broadcasts < sent.size(); broadcasts++) System.out.println("broadcast: " + describe(sent.get(broadcasts)));
        List<ShadowLog.LogItem> s2 = ShadowLog.getLogsForTag("VMCoreNativeService");
        for (; bridge < s2.size(); bridge++) System.out.println("S2 bridge: " + s2.get(bridge).msg);
        for (; requests < camera.requests.size(); requests++) System.out.println("dashcam: " + camera.requests.get(requests));
        for (; writes < StandInServer.writes.size(); writes++) System.out.println("server write: " + StandInServer.writes.get(writes));
    }

    /**
     * The head unit's part for services, until none is left to handle: each service the app stopped
     * (or that stopped itself) is destroyed, then each one it started is created if new and given
     * onStartCommand with its intent. What these start or stop is handled in the next round, stops
     * first, as the app stops a service before it starts it again.
     */
    private void runServices(Activity activity) throws Exception {
        for (boolean handled = true; handled; ) {
            handled = false;
            for (Intent i; (i = Shadows.shadowOf(app).getNextStoppedService()) != null; handled = true) {
                ServiceController<? extends Service> running = services.remove(String.valueOf(i.getComponent()));
                if (running != null) {
                    System.out.println("service stopped: " + describe(i));
                    running.destroy();
                }
            }
            for (Iterator<Map.Entry<String, ServiceController<? extends Service>>> it = services.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, ServiceController<? extends Service>> running = it.next();
                if (Shadows.shadowOf(running.getValue().get()).isStoppedBySelf()) {
                    System.out.println("service stopped itself: " + running.getKey());
                    it.remove();
                    running.getValue().destroy();
                    handled = true;
                }
            }
            List<Intent> started = new ArrayList<>();
            for (Intent i; (i = Shadows.shadowOf(app).getNextStartedService()) != null; handled = true) started.add(i);
            for (Intent i : started) {
                System.out.println("service: " + describe(i));
                // Implicit intents are only printed here; on Android 5.0 and later, startService
                // throws IllegalArgumentException for them in an app targeting that level.
                if (i.getComponent() == null) continue;
                String name = String.valueOf(i.getComponent());
                ServiceController<? extends Service> running = services.get(name);
                if (running == null) {
                    running = Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(Service.class), i).create();
                    services.put(name, running);
                }
                // startId is one counter shared by all services here, whereas Android numbers
                // start requests separately for each service.
                running.withIntent(i).startCommand(0, ++startId);
            }
            if (handled) settle(activity);
        }
    }

    /** Prints the views that services added to the window manager (or changed) or removed, with their text. */
    private void reportOverlays() {
        Map<View, String> shown = new LinkedHashMap<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews()) {
            if (view.getContext() instanceof Service) {
                shown.put(view, view instanceof TextView ? String.valueOf(((TextView) view).getText()) : view.getClass().getSimpleName());
            }
        }
        for (Map.Entry<View, String> view : shown.entrySet()) {
            if (!view.getValue().equals(overlays.get(view.getKey()))) System.out.println("overlay shown: " + view.getValue());
        }
        for (Map.Entry<View, String> view : overlays.entrySet()) {
            if (!shown.containsKey(view.getKey())) System.out.println("overlay removed: " + view.getValue());
        }
        overlays = shown;
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(intent.toUri(0).replaceAll("#Intent;.*", ""));
        if (intent.getAction() != null) text.append(" action=").append(intent.getAction());
        if (intent.getComponent() != null) text.append(" component=").append(intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) text.append(' ').append(key).append('=').append(extras.get(key));
        }
        return text.toString().trim();
    }

    private static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + path + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
