/*
 * Gives default block-device paths for the misc, boot logo and config partitions, all resolved
 * under a by-name directory read from a system property, and loads the boot logo through
 * DeviceDefine. Platform subclasses override single getters, and each keeps its own lazily created
 * instance separate from this one.
 */
package android.car.define.device;

import android.car.define.DeviceDefine;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemProperties;

import java.io.File;

public class DeviceBase {
    private static DeviceBase INSTANCE;

    public static DeviceBase getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DeviceBase();
        }

        return INSTANCE;
    }


    /**
     * Read once when the class initializes, and declared before the three paths below because
     * static fields initialize in textual order. With the default, makeBlockPathByName("logo")
     * gives "/dev/block/by-name/logo".
     */
    private static final String PART_BY_NAME_PATH = SystemProperties.get("car.part_by_name_path", "/dev/block/by-name");
    public static String makeBlockPathByName(String name) {
        return new File(PART_BY_NAME_PATH, name).getAbsolutePath();
    }
    private static final String DEV_MISC = makeBlockPathByName("misc");
    private static final String DEV_BOOTLOGO = makeBlockPathByName("logo");
    private static final String DEV_BOOT_CONFIG = makeBlockPathByName("config");

    DeviceBase(){}

    //Boot Logo
    public String getBootLogoDevicePath(){
        return DEV_BOOTLOGO;
    }

    public BitmapDrawable loadBootLogo(Context context){
        return DeviceDefine.loadBitmapFromRawDev(context, DEV_BOOTLOGO);
    }

    //Misc
    public String getMiscDevicePath(){
        return DEV_MISC;
    }

    //boot config
    public String getBootConfigDevicePath(){
        return DEV_BOOT_CONFIG;
    }
}
