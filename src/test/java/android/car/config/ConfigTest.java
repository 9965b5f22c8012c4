package android.car.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.car.define.PropDefine;
import android.car.touch_key.TouchKeyConfig;
import android.car.utils.BootConfig;
import android.car.utils.ConfigReader;
import android.os.SystemProperties;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void configFilesRoundTrip() throws Exception {
        File file = File.createTempFile("car", ".cfg");
        Files.write(file.toPath(), "vol = 0x10\nname=a=b\n# comment\nflag=true\n".getBytes());
        ConfigReader config = new ConfigReader();
        assertTrue(config.load(file.getPath()));
        assertEquals(16, config.getInt("vol", 0));
        assertEquals("a=b", config.getString("name", null));
        assertTrue(config.getBoolean("flag", false));
        assertEquals(3, config.size());
        config.putInt("bright", 5);
        assertTrue(config.save(file.getPath()));
        ConfigReader again = new ConfigReader();
        again.load(file.getPath());
        assertEquals(5, again.getInt("bright", 0));

        BootConfig boot = new BootConfig();
        boot.reset();
        assertTrue(boot.isValid());
        boot.setByte(BootConfig.CFG_LCD_BRI, (byte) 60, false);
        File dev = File.createTempFile("boot", ".cfg");
        assertTrue(boot.saveToFile(dev.getPath()));
        BootConfig loaded = new BootConfig();
        assertFalse(loaded.isValid());
        assertTrue(loaded.loadFromFile(dev.getPath()));
        assertEquals(60, loaded.getByte(BootConfig.CFG_LCD_BRI));

        assertEquals(7, CarCfg.getInt("data.factory.absent", 7));
    }

    @Test
    public void propertiesAndTouchKeysParse() {
        SystemProperties.set(PropDefine.PROP_BT_INIT_NAME, "Car BT");
        assertEquals("Car BT", SystemProperties.get(PropDefine.PROP_BT_INIT_NAME));
        TouchKeyConfig.TouchKey key = TouchKeyConfig.TouchKey.makeKey(100, 50, 40, 20, 3);
        assertTrue(key.isPtInKey(110, 55));
        assertFalse(key.isPtInKey(130, 55));
        assertFalse(key.hasLongKey());
    }
}
