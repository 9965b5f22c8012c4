/*
 * Reports whether an InputDevice is external by calling its isExternal() method through
 * reflection, with the Method resolved once at class load.
 */
package android.car.system_patch;

import android.view.InputDevice;

import java.lang.reflect.Method;

public class InputDevicePatch {
	private static Method sMethodIsExternal;

	static {
		try {
			sMethodIsExternal = InputDevice.class.getMethod("isExternal");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public static boolean isExternal(InputDevice paramInputDevice) {
        if (sMethodIsExternal != null) {
            try {
                Object mObject = sMethodIsExternal.invoke(paramInputDevice);
                return (Boolean) mObject;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // False covers a missing method and a failed call as well, so it cannot tell an internal
        // device from an unknown one.
        return false;
    }
}
