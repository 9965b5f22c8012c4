/*
 * Helpers that let a car app handle back presses and new intents in a uniform way, and announce
 * empty-source or activity-title changes by sending broadcast intents that expect no reply.
 * onDefaultBackPressed picks between the general-app empty-source broadcast and moving the task to
 * the back, based on a flag read once from a system property.
 */
package android.car.base;

import android.app.Activity;
import android.car.define.ActionDefine;
import android.car.define.PropDefine;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemProperties;

public class AppHelper {

    /**
     * Read once when the class loads, with false when the property is unset. Later property
     * changes are not seen, although the field can be reassigned at runtime.
     */
    public static boolean BACK_EXIT_SRC = SystemProperties.getBoolean(PropDefine.PROP_BACK_EXIT_SRC, false);

    /**
     * 发送广播，进入空信源
     */
    public static void enterEmptySource(Context context) {
        Intent intent = new Intent(ActionDefine.CAR_ACTION_ENTER_EMPTY_SOURCE);
        context.sendBroadcast(intent);
    }

    /**
     * 由通用应用发送广播，进入空信源
     */
    public static void enterEmptySourceByGeneralApp(Context context) {
        Intent intent = new Intent(ActionDefine.CAR_ACTION_ENTER_EMPTY_SOURCE_GENERAL);
        context.sendBroadcast(intent);
    }

    /**
     * 系统默认的返回处理，如果设置persist.car.back_exit_src属性值为true，
     * 点击返回键会回到空信源，否则将任务移到后台
     */
    public static void onDefaultBackPressed(Activity activity) {
        if (BACK_EXIT_SRC) {
            enterEmptySourceByGeneralApp(activity);
        } else {
            // Passing true lets the task move to the back even when this activity is not its root.
            activity.moveTaskToBack(true);
        }
    }

    /**
     * 系统默认的新收到Intent处理: Intent中带有finish=true时结束Activity
     *
     * @return 处理过返回true，调用者应该return
     */
    public static boolean onDefaultNewIntent(Activity activity, Intent intent) {
        // A null activity or a null intent gives false, so callers fall through to their own
        // handling.
        if (activity != null && intent != null) {
            boolean isFinish = intent.getBooleanExtra(ActionDefine.EXTRA_FINISH, false);
            if (isFinish) {
                activity.finish();
                return true;
            }
        }
        return false;
    }

    /**
     * 设置Activity的名字，仅仅针对参数中指定的Activity
     */
    public static void setActivityTitleName(Context context, Class<?> clazz, String appName) {
        Intent intent = new Intent(ActionDefine.CAR_ACTION_SET_ACTIVITY_NAME);
        // Keyed by the short flattened component name, so a receiver can match one activity rather
        // than the whole app.
        intent.putExtra(ActionDefine.EXTRA_ACTIVITY, new ComponentName(context, clazz).flattenToShortString());
        intent.putExtra(ActionDefine.EXTRA_APP_NAME, appName);
        context.sendBroadcast(intent);
    }

    /**
     * 设置Activity的名字，仅仅针对参数中指定的Activity
     *
     * @param packageName 包名
     * @param className 类名
     */
    public static void setActivityTitleName(Context context, String packageName, String className, String appName) {
        Intent intent = new Intent(ActionDefine.CAR_ACTION_SET_ACTIVITY_NAME);
        // Sends the same payload as the Class-based overload, but builds the component from
        // explicit names, so it can name an activity in another package.
        intent.putExtra(ActionDefine.EXTRA_ACTIVITY, new ComponentName(packageName, className).flattenToShortString());
        intent.putExtra(ActionDefine.EXTRA_APP_NAME, appName);
        context.sendBroadcast(intent);
    }
}
