/*
 * Injects input events and sets pointer speed through InputManager methods reached by reflection.
 * The InputManager singleton is fetched through getInstance() on first use and cached in
 * sInstance. A failed injection clears that cache, so the next call fetches the instance again.
 * Pointer speed goes to whichever InputManager the caller passes.
 */
package android.car.system_patch;

import android.hardware.input.InputManager;
import android.view.InputEvent;

import java.lang.reflect.Method;

public class InputManagerPatch {
	/**
	 * Pointer speeds span MIN_POINTER_SPEED to MAX_POINTER_SPEED, -7 to 7, with 0 as the default;
	 * nothing here clamps a value passed to tryPointerSpeed.
	 */
	public static final int DEFAULT_POINTER_SPEED = 0;
	public static final int INJECT_INPUT_EVENT_MODE_ASYNC = 0;
	public static final int INJECT_INPUT_EVENT_MODE_WAIT_FOR_FINISH = 2;
	public static final int MAX_POINTER_SPEED = 7;
	public static final int MIN_POINTER_SPEED = -7;

	private static Method sMethodGetInstance;
	private static Method sMethodInjectInputEvent;
	private static Method sMethodTryPointerSpeed;
	private static InputManager sInstance;

	static {
		try {
			sMethodGetInstance = InputManager.class.getMethod("getInstance");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			sMethodInjectInputEvent = InputManager.class.getMethod("injectInputEvent", InputEvent.class, int.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			sMethodTryPointerSpeed = InputManager.class.getMethod("tryPointerSpeed", int.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is not synchronized itself; its only caller here, injectInputEvent, is.
	 */
	private static InputManager getInputManager() {
		if (sInstance == null) {
			try {
				// A null sMethodGetInstance throws here and is caught, which leaves sInstance
				// null, so the injection returns false.
				Object mInputManager = sMethodGetInstance.invoke(null);
				sInstance = (InputManager) mInputManager;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return sInstance;
	}

	/**
	 * Synchronized on the class, so the lookup, the injection and the cache reset are not
	 * interleaved between threads.
	 */
	public synchronized static boolean injectInputEvent(InputEvent paramInputEvent, int paramInt) {
		InputManager mInputManager = getInputManager();
        if (mInputManager != null) {
            try {
                Object mObject = sMethodInjectInputEvent.invoke(mInputManager, paramInputEvent, paramInt);
                return (Boolean) mObject;
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the cache makes the next call look the instance up again.
                sInstance = null;
            }
        }
		return false;
	}
	
    public static void tryPointerSpeed(InputManager paramInputManager, int paramInt) {
        if (sMethodTryPointerSpeed != null) {
            try {
                sMethodTryPointerSpeed.invoke(paramInputManager, paramInt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
