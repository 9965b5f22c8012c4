/*
 * Starts and stops services, and starts activities, for a given user by calling Context's
 * user-scoped methods through reflection. The static block resolves the three Method handles once,
 * each in its own try, so one missing method leaves only its own field null. startServiceAsUser
 * and stopServiceAsUser turn any failure into null or false. startActivityAsUser hands the call to
 * ReflectUtils, and startActivityAsUserWithException rethrows what the invoked method throws.
 */
package android.car.system_patch;

import android.car.utils.reflect.ReflectUtils;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ContextPatch {
	private static Method sMethodStartServiceAsUser;
	private static Method sMethodStopServiceAsUser;
	private static Method sMethodStartActivityAsUser;

	static {
		try {
			sMethodStartServiceAsUser = Context.class.getMethod("startServiceAsUser", Intent.class, UserHandle.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			sMethodStopServiceAsUser = Context.class.getMethod("stopServiceAsUser", Intent.class, UserHandle.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			sMethodStartActivityAsUser = Context.class.getMethod("startActivityAsUser", Intent.class, UserHandle.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

    public static ComponentName startServiceAsUser(Context paramContext, Intent paramIntent, UserHandle paramUserHandle) {
        ComponentName mComponentName = null;
        try {
            // Any exception, including one from the cast, is printed and yields null.
            mComponentName = (ComponentName) ReflectUtils.invoke(sMethodStartServiceAsUser, paramContext, paramIntent, paramUserHandle);
        } catch (Exception e) {
            e.printStackTrace();
            mComponentName = null;
        }
        return mComponentName;
    }

    public static boolean stopServiceAsUser(Context paramContext, Intent paramIntent, UserHandle paramUserHandle) {
        boolean mBoolean = false;
        try {
            // If the call yields null, unboxing to boolean throws inside the try; that case, like
            // any other exception, ends in false.
            mBoolean = (Boolean) ReflectUtils.invoke(sMethodStopServiceAsUser, paramContext, paramIntent, paramUserHandle);
        } catch (Exception e) {
            e.printStackTrace();
            mBoolean = false;
        }
        return mBoolean;
    }

    public static void startActivityAsUser(Context paramContext, Intent paramIntent, UserHandle paramUserHandle) {
        // There is no try block here, so any unchecked exception that ReflectUtils.invoke throws
        // propagates to the caller.
        ReflectUtils.invoke(sMethodStartActivityAsUser, paramContext, paramIntent, paramUserHandle);
    }

    public static void startActivityAsUserWithException(Context paramContext, Intent paramIntent, UserHandle paramUserHandle) throws Exception {
        try {
            // Invokes the Method directly rather than through ReflectUtils, so a null field raises
            // a NullPointerException in the caller.
            sMethodStartActivityAsUser.invoke(paramContext, paramIntent, paramUserHandle);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw e;
        } catch (InvocationTargetException e) {
            // The target's own exception is rethrown unwrapped, so callers see the exception
            // raised by the activity start rather than InvocationTargetException. A cause that is
            // not an Exception is not rethrown, and the method then returns normally.
            Throwable mThrowable = e.getTargetException();
            if ((mThrowable != null) && ((mThrowable instanceof Exception))) {
                throw ((Exception) mThrowable);
            }
        }
    }
}
