package android.car.hw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.car.platform.rk.RkLogoHelper;
import android.graphics.Bitmap;
import android.graphics.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import stubs.car.HeadUnit;

@RunWith(RobolectricTestRunner.class)
public class PanelColorAndHardwareTest {

    @Test
    public void panelColoursReachTheService() {
        HeadUnit unit = HeadUnit.install();
        // Clears the singleton so getInstance connects to the head unit installed above.
        ReflectionHelpers.setStaticField(PanelColorManager.class, "INSTANCE", null);
        PanelColorManager panel = PanelColorManager.getInstance();
        assertTrue(panel.isConnect());
        panel.setConfig(PanelColorManager.PANEL_MODE_GRADIENT, PanelColorManager.PANEL_COLOR_TYPE_PWM_RGB);
        panel.setPower(1);
        panel.setParam("ff0000");
        // Each setter is forwarded to the service, which records the last values it got.
        assertEquals(PanelColorManager.PANEL_MODE_GRADIENT, unit.panelColor.mode);
        assertEquals(PanelColorManager.PANEL_COLOR_TYPE_PWM_RGB, unit.panelColor.colorType);
        assertEquals(1, unit.panelColor.power);
        assertEquals("ff0000", unit.panelColor.param);
    }

    @Test
    public void bootLogoIsReadFromALogoPartitionOrAnImage() throws Exception {
        // Layout: 96 bytes of header area, the 9000-byte first logo, then the 6 bytes of the
        // second.
        byte[] part = new byte[96 + 9000 + 6];
        System.arraycopy("!ZQLOGO".getBytes(), 0, part, 0, 7);
        part[10] = 2; // two logos, their data area at byte 96
        part[12] = 96;
        part[32 + 4] = (byte) 0xB8; // 3000 x 1 pixels, raw BGR, 9000 bytes
        part[32 + 5] = 0x0B;
        part[32 + 6] = 1;
        part[32 + 12] = 0x28;
        part[32 + 13] = 0x23;
        part[64 + 4] = 2; // 2 x 1 pixels at 9000, past the first read's buffer, 6 bytes
        part[64 + 6] = 1;
        part[64 + 8] = 0x28;
        part[64 + 9] = 0x23;
        part[64 + 12] = 6;
        byte[] bgr = {0, 0, (byte) 255, (byte) 255, 0, 0};
        // Bytes are in BGR order: the first pixel 0,0,255 is red, the second 255,0,0 is blue.
        System.arraycopy(bgr, 0, part, 96 + 9000, 6);
        File file = File.createTempFile("logo", ".img");
        Files.write(file.toPath(), part);
        // The second logo is read back, so the 9000 bytes of the first have to be stepped over.
        Bitmap logo = new RkLogoHelper().readLogoFromFile(file, 2, 1);
        assertEquals(Color.RED, logo.getPixel(0, 0));
        assertEquals(Color.BLUE, logo.getPixel(1, 0));

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // A 3 x 2 PNG keeps its own width of 3 and is not scaled to the 800 x 480 passed in.
        assertEquals(3, new RkLogoHelper().readLogoFromStream(new ByteArrayInputStream(png.toByteArray()), 800, 480).getWidth());
    }
}
