/*
 * Supplies intent action and extra names for shutdown requests, ACC state broadcasts and the
 * brightness dialog. Where a name differs between releases, it picks the form for the running SDK.
 */
package android.car.system_patch;

import android.os.Build;

public class IntentPatch {
	public static final String ACTION_REQUEST_SHUTDOWN = "android.intent.action.ACTION_REQUEST_SHUTDOWN";
	public static final String ACTION_REQUEST_SHUTDOWN_ANDROID_O = "com.android.internal.intent.action.REQUEST_SHUTDOWN";
	public static final String EXTRA_KEY_CONFIRM = "android.intent.extra.KEY_CONFIRM";

	public static final String ACTION_ACC_EVENT = "android.intent.action.ACC_EVENT";
	public static final int EXTRA_ACC_STATE_ON = 1;
	public static final int EXTRA_ACC_STATE_OFF = 0;
	public static final String EXTRA_ACC_STATE = "android.intent.extra.ACC_STATE";
	
	/**
	 * Fixed when the class loads: above API 25 (N_MR1) the com.android form is used, otherwise the
	 * android.intent form.
	 */
	public static final String ACTION_SHOW_BRIGHTNESS_DIALOG = (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) 
			? "com.android.intent.action.SHOW_BRIGHTNESS_DIALOG" : "android.intent.action.SHOW_BRIGHTNESS_DIALOG";

	public static String getShutdownAction() {
		// Android O (API 26) and later use the internal shutdown action; earlier releases use the
		// public-style one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			return ACTION_REQUEST_SHUTDOWN_ANDROID_O;
		} else {
			return ACTION_REQUEST_SHUTDOWN;
		}
	}
}
