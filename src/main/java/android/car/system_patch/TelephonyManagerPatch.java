/*
 * Resolves three public TelephonyManager methods by name once, in a static initializer. Each
 * lookup has its own try, so one missing method does not stop the others from being found. Each
 * static helper invokes its cached Method on the given manager when that lookup succeeded.
 * Otherwise, or when the call throws, it does nothing, and getImei returns null.
 */
package android.car.system_patch;

import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/**
 * TelephonyManagerPatch to patch TelephonyManager hidden getImei method and etc.
 * <p> This class can be used in user process.
 */
public class TelephonyManagerPatch {
    private static Method sMethodGetImei = null;
    private static Method sMethodAnswerRingingCall = null;
    private static Method sMethodEndCall = null;

    static {
        try {
            sMethodGetImei = TelephonyManager.class.getMethod("getImei");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sMethodAnswerRingingCall = TelephonyManager.class.getMethod("answerRingingCall");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sMethodEndCall = TelephonyManager.class.getMethod("endCall");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getImei(TelephonyManager telephonyManager) {
        if (null != sMethodGetImei) {
            try {
                // Catching Exception covers a null manager, access errors, a failed cast and
                // exceptions thrown by the target, so getImei returns null in each of these cases.
                return (String) sMethodGetImei.invoke(telephonyManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void answerRingingCall(TelephonyManager telephonyManager) {
        if (null != sMethodAnswerRingingCall) {
            try {
                sMethodAnswerRingingCall.invoke(telephonyManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void endCall(TelephonyManager telephonyManager) {
        if (null != sMethodEndCall) {
            try {
                sMethodEndCall.invoke(telephonyManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
