/*
 * Replaces the DeviceBase logo and config paths with fixed strings instead of the by-name
 * directory from the system property, sets its own misc value, and loads the boot logo through
 * MtkDeviceHelper rather than from the logo path.
 */
package android.car.define.device;

import android.car.platform.mtk.MtkDeviceHelper;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

public class DeviceMtk8321 extends DeviceBase{
    private static DeviceMtk8321 INSTANCE;

    public static DeviceBase getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DeviceMtk8321();
        }

        return INSTANCE;
    }

    private DeviceMtk8321(){}

    //Boot Logo
    private static final String DEV_BOOTLOGO = "/dev/block/platform/mtk-msdc.0/11120000.msdc0/by-name/logo";

    //Misc
    private static final String DEV_MMC = "/dev/block/mmcblk0";
    private static final String DEV_MISC = "";

    //boot config
    private static final String DEV_BOOT_CONFIG = "/dev/block/platform/mtk-msdc.0/11120000.msdc0/by-name/config";

    /**
     * The logo is read by MtkDeviceHelper, so DEV_BOOTLOGO here only serves getBootLogoDevicePath.
     */
    @Override
    public BitmapDrawable loadBootLogo(Context context) {
        return MtkDeviceHelper.loadBootLogo(context);
    }

    /**
     * Each getter must be overridden because these private constants hide the base fields instead
     * of replacing them.
     */
    @Override
    public String getBootConfigDevicePath(){
        return DEV_BOOT_CONFIG;
    }

    @Override
    public String getBootLogoDevicePath(){
        return DEV_BOOTLOGO;
    }

    @Override
    public String getMiscDevicePath(){
        return DEV_MISC;
    }
}
