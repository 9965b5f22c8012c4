/*
 * Calls ConnectivityManager.setAirplaneMode(boolean) through reflection. The Method is resolved
 * once when the class loads, and setAirplaneMode forwards to it.
 */
package android.car.system_patch;

import android.net.ConnectivityManager;

import java.lang.reflect.Method;

public class ConnectivityManagerPatch {

    /**
     * Stays null when the lookup fails; setAirplaneMode then does nothing.
     */
    static Method sMethodSetAirplaneMode;

    static {
        try {
            sMethodSetAirplaneMode = ConnectivityManager.class.getMethod("setAirplaneMode", boolean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setAirplaneMode(ConnectivityManager paramConnectivityManager, boolean paramBoolean) {
        if (sMethodSetAirplaneMode != null) {
            try {
                // Exceptions from the call, including those thrown by the target, are printed and
                // swallowed, so the caller gets no sign of failure.
                sMethodSetAirplaneMode.invoke(paramConnectivityManager, paramBoolean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
