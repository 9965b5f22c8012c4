/*
 * Reads and changes the phone's preferred network mode through TelephonyManager methods found by
 * reflection, passing the fixed first argument 1 to both. The setter writes only when the current
 * mode differs, then polls the getter every 100 ms until it reports the new mode or the timeout
 * budget runs out.
 */
package android.car.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class NetworkUtils {

    public static final int NETWORK_MODE_WCDMA_PREF = 0;
    public static final int NETWORK_MODE_GSM_ONLY = 1;
    public static final int NETWORK_MODE_WCDMA_ONLY = 2;
    public static final int THREAD_WAIT_TIMEOUT_IN_MS = 100;

    public NetworkUtils() { }

    /**
     * NETWORK_MODE_WCDMA_PREF = 0
     */
    public static int getPreferredNetworkType(Context context) { 
        // Stays NETWORK_MODE_WCDMA_PREF (0) if the lookup or call fails for any reason, since
        // every exception is caught and logged.
        int type = NETWORK_MODE_WCDMA_PREF;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
            // getDeclaredMethod searches only the runtime class itself, not its superclasses; if
            // the method isn't declared there the default comes back.
            Method getPreferredNetworkType = tm.getClass().getDeclaredMethod("getPreferredNetworkType", int.class);
            getPreferredNetworkType.setAccessible(true);
            type = (Integer) getPreferredNetworkType.invoke(tm, 1);
        } catch (SecurityException sec) {
            sec.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return type;
    }

    public static boolean setPreferredNetworkType(Context context, int mode, int timeout) { 
        boolean result = false;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
            Method getPreferredNetworkType = tm.getClass().getDeclaredMethod("getPreferredNetworkType", int.class);
            Method setPreferredNetworkType = tm.getClass().getDeclaredMethod("setPreferredNetworkType", int.class, int.class);
            getPreferredNetworkType.setAccessible(true);
            setPreferredNetworkType.setAccessible(true);
            int value = 0;
            value = (Integer) getPreferredNetworkType.invoke(tm, 1);
            // An equal current mode counts as success without writing.
            if (value != mode) {
                setPreferredNetworkType.invoke(tm, 1, mode);
                int waitTimeout = timeout;

                // Example: timeout 350 checks at budgets 350, 250, 150 and 50, about 400 ms in
                // all, before giving up; a timeout of 0 or less writes the mode but never confirms
                // it, so false comes back.
                while (waitTimeout > 0) {
                    value = (Integer) getPreferredNetworkType.invoke(tm, 1);
                    if (value == mode) {
                        result = true;
                        break;
                    }
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        // The interrupt is re-asserted for the caller and the polling stops.
                        Thread.currentThread().interrupt();
                        break;
                    }
                    waitTimeout -= THREAD_WAIT_TIMEOUT_IN_MS;
                }
            } else {
                result = true;
            }
        }catch (SecurityException sec) {
            sec.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
