package com.dorletro.assistant.voice;

import static com.dorletro.assistant.voice.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dorletro.assistant.voice.common.Helper;
import com.dorletro.assistant.voice.model.Weather;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void start() throws Exception {
        StandInServer.start();
    }

    @Test
    public void guideListsItsTwelveApps() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        RecyclerView list = guide.findViewById(R.id.recycle_view);
        assertEquals(12, list.getAdapter().getItemCount());
        // Robolectric does no layout here, so the list is measured and laid out by hand. Without
        // this, getChildAt(0) is null because no row has been bound.
        list.measure(0, 0);
        list.layout(0, 0, 800, 4000);
        assertEquals("Dorletro S2", ((TextView) list.getChildAt(0).findViewById(R.id.rr_name)).getText().toString());
    }

    @Test
    public void penaltyListComesFromTheServerAndOpensDetails() throws Exception {
        PenaltyActivity screen = Robolectric.buildActivity(PenaltyActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 800, 2000);
        TextView first = list.getChildAt(0).findViewById(R.id.name);
        assertEquals("Vượt đèn đỏ", first.getText().toString());
        list.getChildAt(0).performClick();
        // The click only schedules the fragment transaction; idling the main looper commits it
        // before the lookup.
        AppHost.idle();
        // The container id comes from com.dorletro.assistant.R, not this package's R.
        Fragment details = screen.getSupportFragmentManager().findFragmentById(com.dorletro.assistant.R.id.fragment_container);
        assertTrue(details instanceof PenaltyDetailsFragment);
        // This relies on the description being the second child of the details layout.
        assertTrue(((TextView) ((android.view.ViewGroup) details.getView()).getChildAt(1)).getText().toString()
                .startsWith("Lỗi vượt đèn đỏ đối với ô tô"));
    }

    @Test
    public void weatherScreenShowsItsExtra() {
        Weather weather = new Weather();
        weather.setTemp("26°C");
        weather.setAddress("Đà Nẵng");
        WeatherActivity screen = Robolectric.buildActivity(WeatherActivity.class,
                new Intent().putExtra(WeatherActivity.Companion.getDATA(), weather)).setup().get();
        assertEquals("26°C", ((TextView) screen.findViewById(R.id.wa_temp)).getText().toString());
        assertEquals("Đà Nẵng", ((TextView) screen.findViewById(R.id.wa_location)).getText().toString());
    }

    @Test
    public void videoPlaysTheHlsStreamFullscreenAndReleasesIt() {
        String url = "https://live.example/vtv3/playlist.m3u8";
        org.robolectric.android.controller.ActivityController<VideoActivity> controller =
                Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("url", url)).setup();
        PlayerView view = controller.get().findViewById(R.id.playerView);
        assertEquals(url, view.getPlayer().getMediaSource().getUri().toString());
        assertTrue(view.getPlayer().getPlayWhenReady());
        assertTrue(controller.get().getFullscreen());
        // Stopping the activity must clear playWhenReady, so playback does not go on off screen.
        controller.stop();
        assertTrue(!view.getPlayer().getPlayWhenReady());
    }

    @Test
    public void barcodeIsTheDeviceImeiAsQrCode() throws Exception {
        BarcodeActivity screen = Robolectric.buildActivity(BarcodeActivity.class).setup().get();
        ImageView image = screen.findViewById(R.id.barcode);
        // The code image is set later than setup, so the drawable type is polled rather than read
        // at once.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // getPixels fills ARGB ints row by row, with stride equal to the width. This is the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(new Helper().getGeneratedIMEI(), text);
        assertEquals(15, text.length());
    }

    @Test
    public void s2KeyIsRefusedForAnUnknownDevice() throws Exception {
        GetS2KeyActivity screen = Robolectric.buildActivity(GetS2KeyActivity.class).setup().get();
        screen.findViewById(R.id.bt_get_s2_key).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // No request is made until the confirmation dialog is accepted.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TextView result = screen.findViewById(R.id.tv_result_get_s2);
        waitFor(() -> "Thiết bị không tồn tại trong hệ thống.".equals(result.getText().toString()));
        waitFor(() -> StandInServer.writes.toString().contains("api.example /v1/log/Create"));

        // A second activity, so the old-SDK path starts from a fresh, untouched screen.
        GetS2KeyActivity old = Robolectric.buildActivity(GetS2KeyActivity.class).setup().get();
        int sdk = Build.VERSION.SDK_INT;
        // The field is restored in finally, so a throw from getS2Key cannot leave later code
        // seeing SDK 25.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            old.getS2Key();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        TextView error = old.findViewById(R.id.tv_result_get_s2);
        assertEquals(View.VISIBLE, error.getVisibility());
        // At SDK 25 the screen reports the version as an error and hides the progress bar without
        // going to the server.
        assertEquals("Có lỗi hệ thống! build_version 25", error.getText().toString());
        assertEquals(View.GONE, old.findViewById(R.id.progress_get_s2_key).getVisibility());
    }
}
