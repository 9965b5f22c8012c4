package android.car.hw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.car.define.DeviceDefine;
import android.car.platform.rk.RkDeviceHelper;
import android.car.platform.rk.RkLogoHelper;
import java.io.File;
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
    public void bootLogoAndDeviceFallBackWhenAbsent() {
        assertNull(RkDeviceHelper.loadBootLogo(RuntimeEnvironment.getApplication()));
        assertNull(new RkLogoHelper().readLogoFromFile((File) null, 800, 480));
        assertEquals(DeviceDefine.DEVICE_ID_UNKNOWN, DeviceDefine.DEVICE);
    }
}
