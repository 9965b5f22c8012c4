/*
 * Process-wide entry point. The static init creates the single instance, which builds a
 * CarManagerImpl, registers it under the given name, and then creates the media, radio and
 * Bluetooth managers that share it. getInstance throws until init has run. Later init calls only
 * log an error and keep the first instance.
 */
package android.car.api.manager;

import android.car.api.callback.CarStateCallback;
import android.content.Context;
import android.os.Handler;
import android.util.Log;


public class CarManager {
    private static final String TAG = "CarManager";
    /**
     * Set only by init(Context, String) and never cleared.
     */
    private static CarManager INSTANCE;

    private CarManagerImpl mImpl;
    private RadioManager mRadioManager;
    private MediaManager mMediaManager;
    private BtManager mBtManager;
    private Context mContext;

    /**
     * An instance built directly skips the private init, so its manager getters return null.
     */
    public CarManager(Context context) {
        mContext = context;
        mImpl = new CarManagerImpl(context);
    }

    private void init(String name) {
        // The impl registers its data filter before the sub-managers are built, so RadioManager
        // and BtManager create their request helpers from an impl that is already registered.
        mImpl.init(name);
        mMediaManager = new MediaManager(mContext, mImpl);
        mRadioManager = new RadioManager(mContext, mImpl);
        mBtManager = new BtManager(mContext, mImpl);
    }

    public static void init(Context context, String name) {
        if (INSTANCE == null) {
            INSTANCE = new CarManager(context);
            INSTANCE.init(name);
        } else {
            // The context and name of the repeated call are ignored.
            Log.e(TAG, "CarManager init more than once!!!");
        }
    }

    public static CarManager getInstance() {
        if (INSTANCE == null) {
            throw new RuntimeException("CarManager must init first!!!");
        }
        return INSTANCE;
    }

    public RadioManager getRadioManager() {
        return mRadioManager;
    }

    public MediaManager getMediaManager() {
        return mMediaManager;
    }

    public BtManager getBtManager() {
        return mBtManager;
    }

    /**
     * Passes null as the handler, so CallbackHelper picks the delivery thread.
     */
    public void registerCarStateCallback(CarStateCallback callback) {
        mImpl.registerCarStateCallback(callback, null);
    }

    public void registerCarStateCallback(CarStateCallback callback, Handler handler) {
        mImpl.registerCarStateCallback(callback, handler);
    }

    public void unregisterCarStateCallback(CarStateCallback callback) {
        mImpl.unregisterCarStateCallback(callback);
    }

    /**
     * Forwards the app id and caller tag to the impl unchanged.
     */
    public void requestEnterApp(int appId, String from) {
        mImpl.requestEnterApp(appId, from);
    }

    public void requestExitApp(int appId, String from) {
        mImpl.requestExitApp(appId, from);
    }
}
