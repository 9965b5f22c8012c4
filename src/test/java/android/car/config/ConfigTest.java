package android.car.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.car.define.CarKeyDefine;
import android.car.touch_key.TouchKeyConfig;
import android.car.utils.BootConfig;
import android.car.utils.ConfigReader;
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
        // Covers spaces around '=', a hex value, a value that itself holds '=', and a comment
        // line.
        Files.write(file.toPath(), "vol = 0x10\nname=a=b\n# comment\nflag=true\n".getBytes());
        ConfigReader config = new ConfigReader();
        assertTrue(config.load(file.getPath()));
        assertEquals(16, config.getInt("vol", 0));
        // Only the first '=' splits key from value.
        assertEquals("a=b", config.getString("name", null));
        assertTrue(config.getBoolean("flag", false));
        // The comment line is not counted, so three entries.
        assertEquals(3, config.size());
        config.putInt("bright", 5);
        assertTrue(config.save(file.getPath()));
        ConfigReader again = new ConfigReader();
        again.load(file.getPath());
        assertEquals(5, again.getInt("bright", 0));
        ConfigReader added = new ConfigReader();
        added.putInt("contrast", 7);
        // The true argument adds to the keys already in the file instead of replacing them, so
        // bright survives.
        assertTrue(added.save(file.getPath(), true));
        ConfigReader both = new ConfigReader();
        both.load(file.getPath());
        assertEquals(5, both.getInt("bright", 0));
        assertEquals(7, both.getInt("contrast", 0));

        BootConfig boot = new BootConfig();
        boot.reset();
        // A new BootConfig is invalid, as loaded shows below, until reset or a load.
        assertTrue(boot.isValid());
        boot.setByte(BootConfig.CFG_LCD_BRI, (byte) 60, false);
        File dev = File.createTempFile("boot", ".cfg");
        assertTrue(boot.saveToFile(dev.getPath()));
        BootConfig loaded = new BootConfig();
        assertFalse(loaded.isValid());
        assertTrue(loaded.loadFromFile(dev.getPath()));
        assertEquals(60, loaded.getByte(BootConfig.CFG_LCD_BRI));
    }

    @Test
    public void touchKeysParseFromAFile() throws Exception {
        File file = File.createTempFile("touch", ".cfg");
        // The last KEY line has no key names and is skipped, leaving two keys.
        Files.write(file.toPath(), ("# keys\nRECT,0,0,800,480\nKEY,LEFT,100,50,40,20,KEY_HOME,KEY_BACK\n"
                + "KEY,INDEX,2,KEY_BACK,KEY_HOME\nKEY,LEFT,1,1,1,1\n").getBytes());
        TouchKeyConfig config = new TouchKeyConfig();
        assertTrue(config.loadFromFile(file.getPath()));
        assertEquals(800, config.getWidth());
        assertEquals(2, config.keys.size());
        TouchKeyConfig.TouchKey key = config.keys.get(0);
        assertTrue(key.isPtInKey(110, 55));
        assertFalse(key.isPtInKey(130, 55));
        // The second key name on a KEY line is the long-press key.
        assertEquals(CarKeyDefine.CAR_KEY_BACK, key.longKey);
        // An INDEX line also takes its long key from the second name.
        assertTrue(config.keys.get(1).isIndexKey());
        assertEquals(CarKeyDefine.CAR_KEY_HOME, config.keys.get(1).longKey);

        assertTrue(config.saveToFile(file.getPath()));
        TouchKeyConfig saved = new TouchKeyConfig();
        assertTrue(saved.loadFromFile(file.getPath()));
        assertEquals(CarKeyDefine.CAR_KEY_HOME, saved.keys.get(1).longKey);
        // Saving to a directory path fails and returns false.
        assertFalse(config.saveToFile(file.getParent()));
    }
}
