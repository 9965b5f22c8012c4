/*
 * Looks up PreferenceFragment's getListView once by reflection when the class loads and caches the
 * Method in a static field. The static helper then invokes it on a given fragment, returning null
 * when the lookup failed or the call threw a caught reflection exception.
 */
package android.car.system_patch;

import android.preference.PreferenceFragment;
import android.widget.ListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * PreferenceFragment to patch PreferenceFragment hidden getListView method
 * <p> This class can be used in user process.
 */
public class PreferenceFragmentPatch {
    static Method sMethodGetListView = null;

    static {
        try {
            sMethodGetListView = PreferenceFragment.class.getMethod("getListView");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ListView getListView(PreferenceFragment fragment) {
        ListView listView = null;
        if (null != sMethodGetListView) {
            try {
                // Only the two checked reflection exceptions are caught. A null fragment makes
                // invoke throw NullPointerException, which reaches the caller.
                listView = (ListView) sMethodGetListView.invoke(fragment);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return listView;
    }
}
