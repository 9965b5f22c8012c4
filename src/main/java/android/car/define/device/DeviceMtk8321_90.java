/*
 * Adapts DeviceBase so misc points at the "para" partition and the boot logo comes from
 * MtkDeviceHelper, while the logo and config paths stay the base defaults.
 */
package android.car.define.device;

import android.car.platform.mtk.MtkDeviceHelper;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

public class DeviceMtk8321_90 extends DeviceBase {
    private static final String TAG = DeviceMtk8321_90.class.getSimpleName();


    private static DeviceMtk8321_90 INSTANCE = null;

    public static DeviceBase getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DeviceMtk8321_90();
        }

        return INSTANCE;
    }

    private DeviceMtk8321_90(){}

    /**
     * With the default property this resolves to "/dev/block/by-name/para"; the override below is
     * needed because this field only hides the base one.
     */
    private static final String DEV_MISC = makeBlockPathByName("para");

    @Override
    public String getMiscDevicePath() {
        return DEV_MISC;
    }

    @Override
    public BitmapDrawable loadBootLogo(Context context) {
        return MtkDeviceHelper.loadBootLogo(context);
    }
}
