package android.car.system_patch;

import android.os.UserHandle;

import java.lang.reflect.Field;

/**
 * UserHandlePatch to patch UserHandle hidden constants, for example, UserHandle.CURRENT_OR_SELF
 * <p> This class can be used in user process.
 */
public class UserHandlePatch {
    /**
     * Null when the field cannot be read; callers passing it on must handle that.
     */
    public static final UserHandle CURRENT_OR_SELF;

    static {
        // A temporary is used because a final static field must be assigned exactly once, after
        // the try block.
        UserHandle CURRENT_OR_SELF_tmp = null;
        try {
            Class<?> clazzUserHandle = Class.forName("android.os.UserHandle");

            Field fieldCURRENT_OR_SELF = clazzUserHandle.getField("CURRENT_OR_SELF");
            // Static field, so get is called with a null receiver.
            CURRENT_OR_SELF_tmp = (UserHandle) fieldCURRENT_OR_SELF.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CURRENT_OR_SELF = CURRENT_OR_SELF_tmp;
    }
}
