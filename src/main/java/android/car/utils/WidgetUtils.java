/*
 * Helpers for Android views and windows: they attach click listeners to each Button or ImageButton
 * in a view tree, set visibility in bulk, convert dp to pixels, make the status bar translucent
 * and add its height as top padding. The status bar height is read once by reflection and cached
 * in a static field. A window manager wrapper is fetched lazily to ask whether a fixed top bar
 * exists.
 */
package android.car.utils;

import android.app.Activity;
import android.car.system_patch.IWindowManagerWrapper;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import java.lang.reflect.Field;

/**
 * 有关widget的一些工具
 * 比如设置status bar,navigation bar等
 */
public class WidgetUtils {
    static final String TAG = WidgetUtils.class.getSimpleName();
    /**
     * Cached status bar height in pixels. Zero means it is not read yet or the lookup failed, so
     * the next call tries again.
     */
    static int sStatusBarHeight = 0;

    /**
     * Set on first use by hasFixTopBar. If SystemUtils returns null, it stays null and each call
     * retries.
     */
    private static IWindowManagerWrapper sIWM = null;

    // customFun param
    static final int CUSTOM_FUN_HAS_FIX_TOP_BAR = 3;

    /**
     * 设置button或button的group，为它们设置OnClickListener
     *
     * @param v
     * @param l
     * @param longClickListener
     */
    public static void setButtonsClickListener(View v, View.OnClickListener l,
            View.OnLongClickListener longClickListener) {
        if (v == null) {
            return;
        }
        // Walks the tree depth-first. Only leaf views that are Button or ImageButton get
        // listeners, never a ViewGroup itself.
        if (v instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) v;
            final int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                setButtonsClickListener(viewGroup.getChildAt(i), l, longClickListener);
            }
        } else if (v instanceof Button || v instanceof ImageButton) {
            // A null listener is skipped rather than set, so any listener already on the button is
            // kept.
            if (l != null) {
                v.setOnClickListener(l);
            }
            if (longClickListener != null) {
                v.setOnLongClickListener(longClickListener);
            }
        }
    }

    /**
     * setVisibility of views
     *
     * @param visibility visual state, {@link View#GONE}, {@link View#INVISIBLE}, {@link
     *         View#VISIBLE}
     * @param v
     */
    public static void setViewVisibility(int visibility, View... v) {
        if (v == null) {
            return;
        }
        // Null entries in the array are skipped, so callers may pass views that are not inflated.
        for (View view : v) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static float dp2px(float dp, DisplayMetrics displayMetrics) {
        // For example, 16dp at density 2.0 gives 32.0px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /**
     * 透明状态栏
     */
    public static void setStatusBarTranslucent(Activity activity) {
        if (activity == null) {
            return;
        }
        // The flag exists only from API 19, so older devices are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19
            // KITKAT (4.4)
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 获取status bar的高度
     *
     * @return the status bar conent height
     */
    public static int getStatusBarHeightReflect(Context context) {
        try {
            // Reads the resource id of status_bar_height from the platform's internal R class,
            // then resolves it against this context's resources. Any failure, such as a missing
            // class or field, is logged and returns 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            int statusBarHeight = context.getResources().getDimensionPixelSize(x);
            return statusBarHeight;
        } catch (Exception e) {
            Log.e(TAG, "get status bar height fail");
            e.printStackTrace();
            return 0;
        }
    }

    public static int getStatusBarPixelSize(Context context) {
        // A failed lookup stores 0, so reflection is retried on the next call.
        if (sStatusBarHeight <= 0) {
            sStatusBarHeight = getStatusBarHeightReflect(context);
        }
        return sStatusBarHeight;
    }

    /**
     * 是否有固定的top bar
     *
     * @return {@code true} if has fix top bar, else {@code false}
     */
    public static boolean hasFixTopBar() {
        if (sIWM == null) {
            sIWM = SystemUtils.getIWindowManager();
        }

        int result = 0;
        try {
            if (sIWM != null) {
                // Code 3 asks whether a fixed top bar exists. A nonzero result means true. A
                // missing wrapper or any exception gives false.
                result = sIWM.customFun(CUSTOM_FUN_HAS_FIX_TOP_BAR, 0, 0, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result != 0;
    }

    /**
     * adjust status bar Padding on Top
     */
    public static void adjustStatusBarPadding(View view, int statusBarHeight) {
        if (view != null) {
            // Adds to the existing top padding instead of replacing it, so calling this twice on
            // one view doubles the offset.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

}
