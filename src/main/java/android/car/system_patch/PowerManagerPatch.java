/*
 * Wraps PowerManager calls for waking, sleeping and reading the screen-brightness range, reaching
 * each method by reflection resolved once at class load. getPowerManager fetches the service from
 * a Context. The other methods take that PowerManager. When their Method is missing or the call
 * fails, they either do nothing or return a fixed default.
 */
package android.car.system_patch;

import android.content.Context;
import android.os.PowerManager;

import java.lang.reflect.Method;

public class PowerManagerPatch {
	private static Method sMethodGetMaximumScreenBrightnessSetting;
	private static Method sMethodGetMinimumScreenBrightnessSetting;
	private static Method sMethodGoToSleep;
	private static Method sMethodWakeUp;

	static {
		try {
			// wakeUp and goToSleep take a primitive long, so the lookup asks for long.class;
			// Long.class would not match.
			sMethodWakeUp = PowerManager.class.getMethod("wakeUp", long.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			sMethodGoToSleep = PowerManager.class.getMethod("goToSleep", long.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			sMethodGetMaximumScreenBrightnessSetting = PowerManager.class.getMethod("getMaximumScreenBrightnessSetting");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			sMethodGetMinimumScreenBrightnessSetting = PowerManager.class.getMethod("getMinimumScreenBrightnessSetting");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Returns null when the lookup or the cast throws; a null from getSystemService also gives
     * null, since casting null succeeds.
     */
    public static PowerManager getPowerManager(Context paramContext) {
    	PowerManager mPowerManager = null;
    	try {
			Object mObject = paramContext.getSystemService(Context.POWER_SERVICE);
			mPowerManager = (PowerManager)mObject;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
    	return mPowerManager;
    }

	public static void wakeUp(PowerManager paramPowerManager, long paramLong) {
		if (sMethodWakeUp != null) {
			try {
				sMethodWakeUp.invoke(paramPowerManager, paramLong);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void goToSleep(PowerManager paramPowerManager, long paramLong) {
		if (sMethodGoToSleep != null) {
			try {
				sMethodGoToSleep.invoke(paramPowerManager, paramLong);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static int getMaximumScreenBrightnessSetting(PowerManager paramPowerManager) {
		if (sMethodGetMaximumScreenBrightnessSetting != null) {
			try {
				Object mObject = sMethodGetMaximumScreenBrightnessSetting.invoke(paramPowerManager);
				return (Integer) (mObject);
			} catch (Exception e) {
				e.printStackTrace();
				// 255 is returned both on failure and when the method is absent, so callers cannot
				// tell this default from a real maximum of 255.
				return 255;
			}
		}
		return 255;
	}

	public static int getMinimumScreenBrightnessSetting(PowerManager paramPowerManager) {
		if (sMethodGetMinimumScreenBrightnessSetting != null) {
			try {
				Object mObject = sMethodGetMinimumScreenBrightnessSetting.invoke(paramPowerManager);
				return (Integer) (mObject);
			} catch (Exception e) {
				e.printStackTrace();
				// 10 is the fallback minimum for a failed call and a missing method alike; a null
				// result fails unboxing and lands here too.
				return 10;
			}
		}
		return 10;
	}
}
