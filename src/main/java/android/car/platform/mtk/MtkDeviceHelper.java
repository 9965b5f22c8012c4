/*
 * Reads the first stored boot logo from the logo partition as a drawable sized to the screen. It
 * measures the screen and asks MtkLogoHelper to decode at that size. A null context, any exception
 * or a failed read all return null.
 */
package android.car.platform.mtk;

import android.car.utils.SystemUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

public class MtkDeviceHelper {

    private static final String TAG = "MtkDevice";

    public static BitmapDrawable loadBootLogo(Context context) {
        if (context == null) {
            Log.e(TAG, "loadBootLogo context is null!!!");
            return null;
        }

        try {
            MtkLogoHelper mtkLogoHelper = new MtkLogoHelper();
            Point screenSize = new Point();
            SystemUtils.getScreenSize(context, screenSize);
            // Only slot 0 is decoded, and it must hold at least width times height 4-byte pixels
            // or null comes back.
            Bitmap logo = mtkLogoHelper.readLogoFromLogoPart(screenSize.x, screenSize.y);
            if (logo != null) {
                return new BitmapDrawable(context.getResources(), logo);
            }
        } catch (Exception e) {
        }

        return null;
    }

}
