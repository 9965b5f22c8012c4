/*
 * Keeps every DeviceBase path and only routes boot logo loading through RkDeviceHelper, behind its
 * own lazily created instance.
 */
package android.car.define.device;

import android.car.platform.rk.RkDeviceHelper;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

public class DevicePx5_80 extends DeviceBase {
    private static DevicePx5_80 INSTANCE;

    public static DeviceBase getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DevicePx5_80();
        }

        return INSTANCE;
    }

    @Override
    public BitmapDrawable loadBootLogo(Context context) {
        return RkDeviceHelper.loadBootLogo(context);
    }
}
