package android.car.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.car.utils.eventhub.EventHub;
import android.car.utils.eventhub.SampleEventHub;
import android.car.utils.reflect.ReflectUtils;
import android.net.Uri;
import android.widget.ImageView;
import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void eventsReachListenersOnTheHubThread() throws Exception {
        BlockingQueue<EventHub.Event<SampleEventHub.EventCode>> events = new LinkedBlockingQueue<>();
        SampleEventHub.SampleEventListener listener = events::add;
        SampleEventHub hub = SampleEventHub.getInstance();
        hub.registerEventListener(listener);
        hub.sendEvent(SampleEventHub.EventCode.EVENT_SAMPLE_TEST, 1, 2);
        // sendEvent delivers on the hub thread, so the test waits up to 5 s.
        EventHub.Event<SampleEventHub.EventCode> event = events.poll(5, TimeUnit.SECONDS);
        assertEquals(2, event.arg2);
        hub.unregisterEventListener(listener);
        // After unregistering, a synchronous send must reach nothing; the short poll confirms the
        // queue stays empty.
        hub.sendEventSync(new EventHub.Event<>(SampleEventHub.EventCode.EVENT_SAMPLE_TEST, null));
        assertNull(events.poll(200, TimeUnit.MILLISECONDS));
        // A listener called directly may unregister itself; the next one is still called.
        SampleEventHub.SampleEventListener once = new SampleEventHub.SampleEventListener() {
            @Override
            public void onEvent(EventHub.Event<SampleEventHub.EventCode> e) {
                hub.unregisterEventListener(this);
            }
        };
        hub.registerEventListener(once);
        hub.registerEventListener(listener);
        // once unregisters itself during dispatch, and listener is still called for the same
        // event.
        hub.sendEventSync(new EventHub.Event<>(SampleEventHub.EventCode.EVENT_SAMPLE_TEST, null));
        assertEquals(SampleEventHub.EventCode.EVENT_SAMPLE_TEST, events.poll(1, TimeUnit.SECONDS).what);
        hub.unregisterEventListener(listener);

        ListenerList<String> list = new ListenerList<>();
        assertTrue(list.addListener("a"));
        // Adding the same listener twice returns false and keeps one entry.
        assertFalse(list.addListener("a"));
        assertTrue(list.removeListener("a"));
        assertTrue(list.isEmpty());

        CallbackHelper<StringBuilder> helper = new CallbackHelper<>();
        StringBuilder sb = new StringBuilder();
        assertTrue(helper.registerCallback(sb, null));
        // CallbackHelper also refuses a duplicate registration.
        assertFalse(helper.registerCallback(sb, null));
        helper.callback(b -> b.append("x"));
        assertEquals("x", sb.toString());
        StringBuilder other = new StringBuilder();
        helper.registerCallback(other, null);
        // Each callback unregisters itself while the helper iterates; both are still called once,
        // giving "xy" and "y", and the helper ends empty.
        helper.callback(b -> helper.unregisterCallback(b.append("y")));
        assertEquals("xy", sb.toString());
        assertEquals("y", other.toString());
        assertTrue(helper.isEmpty());
    }

    @Test
    public void filesUrisAndThumbnails() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a/b");
        // Creates both levels, a and b, under the cache directory.
        FileUtils.ensureDirCreated(dir);
        File text = new File(dir, "note.txt");
        FileUtils.stringToFile(text.getPath(), "hello world");
        // The limit of 5 keeps "hello", then the suffix is appended.
        assertEquals("hello...", FileUtils.readTextFile(text, 5, "..."));
        File copy = new File(dir, "copy.txt");
        assertTrue(FileUtils.copyFile(text, copy));
        assertTrue(FileUtils.fileIsExist(copy.getPath()));
        assertEquals("copy.txt", FileUtils.getFileNameFormPath(copy.getPath()));

        assertTrue(MediaFileUtils.isAudioFileType("/sdcard/a.mp3"));
        assertTrue(MediaFileUtils.isVideoFileType("/sdcard/a.mp4"));
        assertFalse(MediaFileUtils.isImageFileType("/sdcard/a.mp4"));
        // makeUri appends each argument as a path segment.
        assertEquals("content://carbt/phonebook/AA/3",
                UriUtils.makeUri(Uri.parse("content://carbt/phonebook"), "AA", "3").toString());
        assertEquals(Integer.MAX_VALUE, ReflectUtils.getStaticIntFieldValue(Integer.class, "MAX_VALUE", 0));
        // A missing field returns the default instead of throwing.
        assertEquals(-1, ReflectUtils.getStaticIntFieldValue(Integer.class, "ABSENT", -1));

        ThumbnailsUtils.initThumbnailsCache(RuntimeEnvironment.getApplication());
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // The file does not exist, so the video_player placeholder is set on the view before this
        // call returns.
        ThumbnailsUtils.getINSTANCE().setSrcVideoThumbnail("/sdcard/absent.mp4", view);
        assertEquals(android.car.R.drawable.video_player, Shadows.shadowOf(view.getDrawable()).getCreatedFromResId());
    }
}
