/*
 * Turns the device's stored boot logo into a drawable for the current screen; any failure,
 * including a null context, gives null rather than an exception.
 */
package android.car.platform.rk;

import android.car.utils.SystemUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

public class RkDeviceHelper {
    private static final String TAG = "RkDevice";

    public static BitmapDrawable loadBootLogo(Context context) {
        if (context == null) {
            Log.e(TAG, "loadBootLogo context is null!!!");
            return null;
        }

        try {
            RkLogoHelper helper = new RkLogoHelper();

            final Point point = new Point();
            SystemUtils.getScreenSize(context, point);

            // Screen width and height pick the logo entry of exactly that size, if one is present.
            Bitmap bitmap = helper.readLogoFromLogoPart(point.x, point.y);
            if (bitmap != null) {
                return new BitmapDrawable(context.getResources(), bitmap);
            }
        } catch (Exception e) {}
        return null;
    }
}
