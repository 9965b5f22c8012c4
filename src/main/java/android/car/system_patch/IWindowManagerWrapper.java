/*
 * Reaches the window manager's binder interface by reflection. The static block resolves
 * IWindowManager$Stub.asInterface and four interface methods, and the constructor turns the window
 * service binder into a proxy through asInterface. Each public method runs only when both the
 * proxy and its own Method are present, and it swallows failures. Callers therefore get a default,
 * 0 for the int results, rather than an exception.
 */
package android.car.system_patch;

import android.car.server.ICarInputController;
import android.content.Context;
import android.os.IBinder;
import android.os.ServiceManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class IWindowManagerWrapper {
	/**
	 * Proxy built in the constructor; every call below checks it for null first.
	 */
	private Object mIWindowManager;

	private static Method sMethodAsInterface;
	private static Method sMethodSetEventDispatching;
	private static Method sMethodSetCarInputController;
	private static Method sMethodGetStatusBarStatus;
	private static Method sMethodCustomFun;

	static {
		try {
			// If either class is missing, every Method field stays null, including
			// sMethodAsInterface; the constructor then leaves the proxy null.
			Class<?> sClassWindowManagerStub = Class.forName("android.view.IWindowManager$Stub");
			Class<?> sClassWindowManager = Class.forName("android.view.IWindowManager");
			try {
				sMethodAsInterface = sClassWindowManagerStub.getMethod("asInterface", IBinder.class);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			try {
				sMethodSetEventDispatching = sClassWindowManager.getMethod("setEventDispatching", boolean.class);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			try {
				sMethodSetCarInputController = sClassWindowManager.getMethod("setCarInputController",
						ICarInputController.class);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			try {
				sMethodGetStatusBarStatus = sClassWindowManager.getMethod("getStatusBarStatus");
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			try {
				sMethodCustomFun = sClassWindowManager.getMethod("customFun", int.class,
						int.class, int.class, String.class);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	public IWindowManagerWrapper() {
		// The binder is fetched only here, so the proxy is never refreshed for the life of this
		// wrapper.
		IBinder mIBinder = ServiceManager.getService(Context.WINDOW_SERVICE);
		try {
			// asInterface is static, which is why the receiver is null.
			mIWindowManager = sMethodAsInterface != null ? sMethodAsInterface.invoke(null, mIBinder) : null;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	public int getStatusBarStatus() {
		int mInt = 0;
		if ((mIWindowManager != null) && (sMethodGetStatusBarStatus != null)) {
			try {
				Object mObject = sMethodGetStatusBarStatus.invoke(mIWindowManager);
				// A null result fails unboxing and a non-Integer result fails the cast; both throw
				// inside the try and fall back to 0.
				mInt = (Integer) mObject;
			} catch (Exception e) {
				e.printStackTrace();
				mInt = 0;
			} finally {
				// Returning from finally makes every path through the try return mInt, and it
				// discards any throwable not caught above, Errors included.
				return mInt;
			}
		}
		return mInt;
	}

	public void setEventDispatching(boolean paramBoolean) {
		if ((mIWindowManager != null) && (sMethodSetEventDispatching != null)) {
			try {
				sMethodSetEventDispatching.invoke(mIWindowManager, paramBoolean);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setCarInputController(ICarInputController paramICarInputController) {
		if ((mIWindowManager != null) && (sMethodSetCarInputController != null)) {
			try {
				sMethodSetCarInputController.invoke(mIWindowManager, paramICarInputController);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Returns the remote call's result, or 0 when the proxy or the method is unavailable, or when
	// the call fails.
	public int customFun(int paramInt1, int paramInt2, int paramInt3, String arg) {
		int mInt = 0;
		if ((mIWindowManager != null) && (sMethodCustomFun != null)) {
			try {
				// Follows the same unboxing and finally-return pattern as getStatusBarStatus.
				mInt = (Integer) sMethodCustomFun.invoke(mIWindowManager, paramInt1, paramInt2, paramInt3, arg);
			} catch (Exception e) {
				e.printStackTrace();
				mInt = 0;
			} finally {
				return mInt;
			}
		}
		return mInt;
	}
}
