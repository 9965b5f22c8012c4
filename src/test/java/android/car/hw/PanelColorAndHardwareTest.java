package android.car.hw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.car.platform.rk.RkLogoHelper;
import android.graphics.Bitmap;
import android.graphics.Color;
import java.io.ByteArrayInputStream;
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
        ReflectionHelpers.setStaticField(PanelColorManager.class, "INSTANCE", null);
        PanelColorManager panel = PanelColorManager.getInstance();
        assertTrue(panel.isConnect());
        panel.setConfig(PanelColorManager.PANEL_MODE_GRADIENT, PanelColorManager.PANEL_COLOR_TYPE_PWM_RGB);
        panel.setPower(1);
        panel.setParam("ff0000");
        assertEquals(PanelColorManager.PANEL_MODE_GRADIENT, unit.panelColor.mode);
        assertEquals(PanelColorManager.PANEL_COLOR_TYPE_PWM_RGB, unit.panelColor.colorType);
        assertEquals(1, unit.panelColor.power);
        assertEquals("ff0000", unit.panelColor.param);
    }

    @Test
    public void bootLogoIsReadFromALogoPartition() {
        byte[] part = new byte[70];
        System.arraycopy("!ZQLOGO".getBytes(), 0, part, 0, 7);
        part[10] = 1; // one logo, its data area at byte 64
        part[12] = 64;
        part[32 + 4] = 2; // 2 x 1 pixels, raw BGR, 6 bytes
        part[32 + 6] = 1;
        part[32 + 12] = 6;
        byte[] bgr = {0, 0, (byte) 255, (byte) 255, 0, 0};
        System.arraycopy(bgr, 0, part, 64, 6);
        Bitmap logo = new RkLogoHelper().readLogoFromStream(new ByteArrayInputStream(part), 2, 1);
        assertEquals(Color.RED, logo.getPixel(0, 0));
        assertEquals(Color.BLUE, logo.getPixel(1, 0));
    }
}
