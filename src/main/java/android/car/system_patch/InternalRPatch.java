/*
 * Exposes resource IDs from the platform's internal R classes as int fields, read by reflection.
 * Each nested class loads its own com.android.internal.R$ class in a static block, and
 * ReflectUtils.getStaticIntFieldValue then fills its fields. A nested class is initialized only
 * when one of its fields is first read, so the lookups happen lazily. Each group also succeeds or
 * fails independently of the others.
 */
package android.car.system_patch;

import android.car.utils.reflect.ReflectUtils;

public class InternalRPatch {
	private static final String TAG = "InternalRPatch";

    public static final class string {
    	/**
    	 * Must stay above the field initializers: static initializers run in textual order, so
    	 * moving the fields up would pass CLASS before the static block assigns it.
    	 */
    	private static Class CLASS;
    	static {
    		try {
				CLASS = Class.forName("com.android.internal.R$string");
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
        /**
         * These values are not compile-time constants, so they are read at run time and cannot
         * serve as switch case labels.
         */
        public static final int yes = ReflectUtils.getStaticIntFieldValue(CLASS, "yes");
        public static final int no = ReflectUtils.getStaticIntFieldValue(CLASS, "no");
        public static final int cancel = ReflectUtils.getStaticIntFieldValue(CLASS, "cancel");
        public static final int ok = ReflectUtils.getStaticIntFieldValue(CLASS, "ok");
    }

    public static final class color {
    	private static Class CLASS;
    	static {
    		try {
    			CLASS = Class.forName("com.android.internal.R$color");
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
        public static final int black = ReflectUtils.getStaticIntFieldValue(CLASS, "black");
        public static final int transparent = ReflectUtils.getStaticIntFieldValue(CLASS, "transparent");
    }

    public static final class layout {
    	private static Class CLASS;
    	static {
    		try {
    			CLASS = Class.forName("com.android.internal.R$layout");
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
        public static final int preference_header_item = ReflectUtils.getStaticIntFieldValue(CLASS, "preference_header_item");
    }

    public static final class id {
    	private static Class CLASS;
    	static {
    		try {
    			CLASS = Class.forName("com.android.internal.R$id");
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	public static final int list = ReflectUtils.getStaticIntFieldValue(CLASS, "list");
        public static final int title = ReflectUtils.getStaticIntFieldValue(CLASS, "title");
        public static final int icon = ReflectUtils.getStaticIntFieldValue(CLASS, "icon");
        public static final int summary = ReflectUtils.getStaticIntFieldValue(CLASS, "summary");
        public static final int status_bar_latest_event_content = ReflectUtils.getStaticIntFieldValue(CLASS, "status_bar_latest_event_content");
        public static final int message = ReflectUtils.getStaticIntFieldValue(CLASS, "message");
    }

    public static final class style {
    	private static Class CLASS;
    	static {
    		try {
    			CLASS = Class.forName("com.android.internal.R$style");
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	public static final int Animation_TypingFilter = ReflectUtils.getStaticIntFieldValue(CLASS, "Animation_TypingFilter");
    }

}
