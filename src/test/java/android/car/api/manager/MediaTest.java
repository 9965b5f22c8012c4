package android.car.api.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.car.app.ModeStateHelper;
import android.car.base.CarBaseManager2;
import android.car.base.CarDataManager;
import android.content.Intent;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import stubs.car.HeadUnit;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    @Test
    public void mediaStateIsReadAndCommandsAreBroadcast() {
        HeadUnit.install();
        // Clears the CarManager singleton so init connects to the head unit installed just above
        // instead of reusing an instance from an earlier test.
        ReflectionHelpers.setStaticField(CarManager.class, "INSTANCE", null);
        CarManager.init(RuntimeEnvironment.getApplication(), "test");
        MediaManager media = CarManager.getInstance().getMediaManager();
        // Before any media key is written, the ID3 info is null rather than an empty object.
        assertNull(media.getMusicId3Info());

        // A second manager plays the player side; what it writes through its data manager is what
        // MediaManager reads back.
        CarBaseManager2 player = new CarBaseManager2(RuntimeEnvironment.getApplication());
        CarDataManager data = player.getDataManager();
        Bundle id3 = new Bundle();
        id3.putString("title", "Song");
        id3.putString("artist", "Ca si");
        data.setBundle("media.id3", id3);
        Bundle time = new Bundle();
        time.putInt("curr", 30);
        time.putInt("total", 200);
        data.setBundle("media.time", time);
        data.setBoolean("media.is_playing", true);

        assertEquals("Ca si", media.getMusicId3Info().getArtist());
        // Time info comes back as {current, total}, taken from the "curr" and "total" entries of
        // the bundle.
        assertArrayEquals(new int[]{30, 200}, media.getMusicTimeInfo());
        assertTrue(media.isMusicPlaying());

        ModeStateHelper state = new ModeStateHelper(player);
        List<ModeStateHelper.StateType> changes = new ArrayList<>();
        state.registerListener(changes::add);
        // The listener is registered before init so change events raised by the first read are
        // captured.
        state.init();
        assertEquals("Song", state.getMusicState().title);
        assertEquals(200, state.getMusicState().totalTime);
        assertTrue(changes.contains(ModeStateHelper.StateType.MusicPlayingChanged));

        media.musicNext();
        // Media commands go out as application broadcasts, so they are read from the application's
        // shadow, not from the car service.
        Intent sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("android.car.action.MEDIA_CMD", sent.getAction());
        assertEquals("next", sent.getStringExtra("cmd"));
    }
}
