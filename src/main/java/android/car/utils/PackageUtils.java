/*
 * Checks a PackageInfo for requested permissions or for input-method services; a null PackageInfo
 * or a missing or empty list gives false.
 */
package android.car.utils;

import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import java.util.HashSet;

public class PackageUtils {

    public PackageUtils() { }

    public static final boolean packageInfoHasRequestedPermission(PackageInfo packageInfo, String permission) { 
        if (packageInfo == null 
            || packageInfo.requestedPermissions == null 
            || packageInfo.requestedPermissions.length <= 0) {
            return false;
        }

        String[] requestedPermissions = packageInfo.requestedPermissions;
        int length = requestedPermissions.length;
        for (int i = 0; i < length; ++i) {
            // TextUtils.equals treats two nulls as equal, so a null permission matches a null
            // entry.
            if (TextUtils.equals(requestedPermissions[i], permission)) {
                return true;
            }
        }
        
        return false;
    }

    /**
     * Returns true when at least one of the given permissions was requested, not all of them; an
     * empty permission array gives false.
     */
    public static final boolean packageInfoHasRequestedPermissions(PackageInfo packageInfo, String[] permission) { 
        boolean result = false;
        if (packageInfo == null 
            || packageInfo.requestedPermissions == null 
            || packageInfo.requestedPermissions.length <= 0) {
            return result;
        } else {
            // The requested list goes into a set so each queried name is one lookup instead of a
            // scan of the list.
            HashSet permissionSet = new HashSet();
            String[] requestedPermissions = packageInfo.requestedPermissions;
            int length = requestedPermissions.length;

            for (int i = 0; i < length; ++i) {
                permissionSet.add(requestedPermissions[i]);
            }

            int count = permission.length;

            for (int i = 0; i < count; ++i) {
                String n = permission[i];
                if (permissionSet.contains(n)) {
                    result = true;
                    break;
                }
            }

            return result;
        } 
    }

    public static boolean isInputMethodApp(PackageInfo app) { 
        boolean isInputMethod = false;
        // app.services stays null unless the PackageInfo was fetched with service information, in
        // which case this returns false.
        if (app != null && app.services != null && app.services.length > 0) {
            ServiceInfo[] services = app.services;
            int count = services.length;

            for (int i = 0; i < count; ++i) {
                ServiceInfo service = services[i];
                // A package counts as an input method when any of its services requires the
                // BIND_INPUT_METHOD permission; the first such service ends the scan.
                if ("android.permission.BIND_INPUT_METHOD".equals(service.permission)) {
                    isInputMethod = true;
                    break;
                }
            }
                
        }
        return isInputMethod;
    }

}
