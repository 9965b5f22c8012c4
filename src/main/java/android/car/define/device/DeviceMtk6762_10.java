/*
 * Adapts DeviceBase so misc points at the "para" partition and the boot logo comes from
 * MtkDeviceHelper, while the logo and config paths stay the base defaults.
 */
package android.car.define.device;

import android.car.platform.mtk.MtkDeviceHelper;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

public class DeviceMtk6762_10 extends DeviceBase {
    private static DeviceMtk6762_10 INSTANCE;

    public static DeviceBase getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DeviceMtk6762_10();
        }

        return INSTANCE;
    }

    private DeviceMtk6762_10(){}

    private static final String DEV_MISC = makeBlockPathByName("para");

    /**
     * Needed because this DEV_MISC only hides the base field, so the inherited getter would still
     * return the base "misc" path.
     */
    @Override
    public String getMiscDevicePath() {
        return DEV_MISC;
    }

    @Override
    public BitmapDrawable loadBootLogo(Context context) {
        return MtkDeviceHelper.loadBootLogo(context);
    }
}
