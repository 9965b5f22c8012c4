/*
 * Calls three PackageManager methods through reflection: deleting an app's cache files with an
 * observer callback, getting home activities, and replacing a preferred activity. Each Method is
 * resolved separately in the static block, and each wrapper skips the call when its Method is
 * null. Failures are printed and swallowed, and the two ComponentName methods then return null.
 */
package android.car.system_patch;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.lang.reflect.Method;
import java.util.List;

public class PackageManagerPatch {
	private static Method sMethodDeleteApplicationCacheFiles;
	private static Method sMethodGetHomeActivities;
	private static Method sMethodReplacePreferredActivity;

	static {
		try {
			// Parameter types must match the declared signature exactly, or getMethod throws and
			// the field stays null.
			sMethodDeleteApplicationCacheFiles = PackageManager.class.getMethod("deleteApplicationCacheFiles", new Class[] { String.class, IPackageDataObserver.class });
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			sMethodGetHomeActivities = PackageManager.class.getMethod("getHomeActivities",  new Class[] { List.class });
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			sMethodReplacePreferredActivity = PackageManager.class.getMethod("replacePreferredActivity", 
					new Class[] { IntentFilter.class, int.class, ComponentName[].class, ComponentName.class });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void deleteApplicationCacheFiles(PackageManager paramPackageManager, String paramString, IPackageDataObserver paramIPackageDataObserver) {
		if (sMethodDeleteApplicationCacheFiles != null) {
			try {
				sMethodDeleteApplicationCacheFiles.invoke(paramPackageManager, paramString, paramIPackageDataObserver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * paramList is passed straight through. Null is returned when the method is absent, when the
	 * call fails, or when it returns null.
	 */
	public static ComponentName getHomeActivities(PackageManager paramPackageManager, List<ResolveInfo> paramList) {
		if (sMethodGetHomeActivities != null) {
			try {
				Object mObject = sMethodGetHomeActivities.invoke(paramPackageManager, paramList);
				return (ComponentName) mObject;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * If the resolved method is void, invoke yields null and so does this method; a result of
	 * another type fails the cast and also gives null.
	 */
	public static ComponentName replacePreferredActivity(PackageManager paramPackageManager, IntentFilter paramIntentFilter, int paramInt, ComponentName[] paramArrayOfComponentName, ComponentName paramComponentName) {
		if (sMethodReplacePreferredActivity != null) {
			try {
				Object mObject = sMethodReplacePreferredActivity.invoke(paramPackageManager, paramIntentFilter, paramInt, paramArrayOfComponentName, paramComponentName);
				return (ComponentName) mObject;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
