/*
 * Keeps every DeviceBase path and only routes boot logo loading through RkDeviceHelper, behind its
 * own lazily created instance.
 */
package android.car.define.device;

import android.car.platform.rk.RkDeviceHelper;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

public class DevicePx5_10 extends DeviceBase {
    private static DevicePx5_10 INSTANCE;

    /**
     * Hides DeviceBase.getInstance, so which instance comes back depends on the class the call
     * names.
     */
    public static DeviceBase getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DevicePx5_10();
        }

        return INSTANCE;
    }

    private DevicePx5_10(){}

    @Override
    public BitmapDrawable loadBootLogo(Context context) {
        return RkDeviceHelper.loadBootLogo(context);
    }
}
