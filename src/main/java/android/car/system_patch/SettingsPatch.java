/*
 * Groups settings key names under System and Secure so callers can reference them as constants.
 */
package android.car.system_patch;

public class SettingsPatch {
    public static class System {
        public static final String SCREENSHOT_BUTTON_SHOW = "screenshot_button_show";
    }

    public static class Secure {
        public static final String USER_SETUP_COMPLETE = "user_setup_complete";
    }
}
