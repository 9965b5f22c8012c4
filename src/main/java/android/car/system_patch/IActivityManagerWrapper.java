/*
 * Wraps the activity-manager proxy returned by ActivityManagerNative.getDefault() and calls its
 * methods by reflection, along with ActivityManager.forceStopPackage. The static block resolves
 * the classes and Methods once. The constructor then fetches the proxy, which
 * setCarActivityController and moveTaskToBack use as their call target. The moveTaskToBack
 * signature is chosen by SDK level both at load time and at call time, so the two checks must
 * agree.
 */
package android.car.system_patch;

import android.app.ActivityManager;
import android.car.server.ICarActivityController;
import android.car.utils.reflect.ReflectUtils;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

public class IActivityManagerWrapper {
	private ActivityManager mActivityManager;
	private static Method sMethodForceStopPackage;
	/**
	 * Proxy from getDefault(); it stays null if that call fails.
	 */
	private Object mIActivityManager;
	private static Class sClassIActivityManager;
	private static Method sMethodGetDefault;
	private static Method sMethodMoveTaskToBack;
	private static Method sMethodMoveTaskToBackAfterM;
	private static Method sMethodSetCarActivityController;

	static {
		try {
			Class mClassActivityManagerNative = Class.forName("android.app.ActivityManagerNative");
			sMethodGetDefault = mClassActivityManagerNative.getMethod("getDefault");
			sClassIActivityManager = Class.forName("android.app.IActivityManager");
			int version = Build.VERSION.SDK_INT;
			try {
				// Only one moveTaskToBack variant is resolved: the one-int form through API 22,
				// and the two-int form after it.
				if (version <= Build.VERSION_CODES.LOLLIPOP_MR1) {
					sMethodMoveTaskToBack = sClassIActivityManager.getMethod("moveTaskToBack", int.class);
				} else {
					sMethodMoveTaskToBackAfterM = sClassIActivityManager.getMethod("moveTaskToBack", int.class,
							int.class);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				sMethodSetCarActivityController = sClassIActivityManager.getMethod("setCarActivityController",
						ICarActivityController.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Resolved outside the outer try, so the forceStopPackage lookup still runs when the
		// IActivityManager lookups failed.
		try {
			sMethodForceStopPackage = ActivityManager.class.getMethod("forceStopPackage", String.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public IActivityManagerWrapper(Context paramContext) {
		mActivityManager = (ActivityManager) paramContext.getSystemService(Context.ACTIVITY_SERVICE);
		try {
			mIActivityManager = ReflectUtils.invokeStatic(sMethodGetDefault);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setCarActivityController(ICarActivityController paramICarActivityController) {
		ReflectUtils.invoke(sMethodSetCarActivityController, mIActivityManager, paramICarActivityController);
	}

	public void moveTaskToBack(int paramInt1, int paramInt2) {
		int mSDKVersionInt = Build.VERSION.SDK_INT;
		// Uses the same SDK test as the static block, so the Method chosen here is the one that
		// was resolved.
		if (mSDKVersionInt <= Build.VERSION_CODES.LOLLIPOP_MR1) {
			ReflectUtils.invoke(sMethodMoveTaskToBack, mIActivityManager, paramInt1);
		} else {
			ReflectUtils.invoke(sMethodMoveTaskToBackAfterM, mIActivityManager, paramInt1, 0);
		}
	}

	public void forceStopPackage(String paramString) {
		invokeForceStopPackage(mActivityManager, paramString);
	}

	/**
	 * Static, so it can be used with any ActivityManager without building a wrapper instance.
	 */
	public static void invokeForceStopPackage(ActivityManager mActivityManager, String paramString) {
		ReflectUtils.invoke(sMethodForceStopPackage, mActivityManager, paramString);
	}
}
