/*
 * Sends panel color commands to the system service registered as "car.panel_color", using raw
 * Binder transactions and no generated interface. Callers share one lazily created instance. Each
 * setter first checks the connection, reconnecting if auto-connect is on, and returns silently if
 * there is still no service. Otherwise it writes the service-name token and its arguments into a
 * Parcel and sends them one-way under a numeric code. No reply is read. When the binder dies, or a
 * transaction throws RemoteException, the stored binder is cleared, so the next setter looks the
 * service up again.
 */
package android.car.hw;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.lang.ref.WeakReference;

public class PanelColorManager {
    private static final String TAG = "Car-PanelColorManager";
    private static final String PANEL_COLOR_SERVICE_NAME = "car.panel_color";

    public static final int PANEL_COLOR_POWER_MODE_BY_LIGHT = 0;
    public static final int PANEL_COLOR_POWER_MODE_BY_POWER = 1;
    public static final int PANEL_COLOR_POWER_MODE_BY_LIGHT_AND_POWER = 2;

    public static final int PANEL_MODE_USER = 0;
    public static final int PANEL_MODE_AUTO = 1;
    public static final int PANEL_MODE_RANDOM = 2;
    public static final int PANEL_MODE_GRADIENT = 3;

    public static final int PANEL_COLOR_TYPE_NONE = 0;
    public static final int PANEL_COLOR_TYPE_RGB_PWM_G = 1;
    public static final int PANEL_COLOR_TYPE_BGR_PWM_G = 2;
    public static final int PANEL_COLOR_TYPE_PWM_RGB = 3;
	public static final int PANEL_COLOR_TYPE_PWM_BGR = 4;

    public static final int PANEL_COLOR_TEMP_POWER_NULL = 0;
    public static final int PANEL_COLOR_TEMP_POWER_ON = 1;
    public static final int PANEL_COLOR_TEMP_POWER_OFF = 2;

    /**
     * Each code selects an operation on the service side, and each setter writes its arguments in
     * a fixed order for its code. Changing either breaks the protocol.
     */
    private static final int CODE_SET_PANEL_TYPE = 1;
    private static final int CODE_SET_CONFIG = 2;
    private static final int CODE_SET_POWER = 3;
    private static final int CODE_SET_TEMP_POWER = 4;
    private static final int CODE_SET_PARAM = 5;

    private IBinder mIBinder;
    /**
     * While true, checkService repeats the lookup on demand after a disconnect.
     */
    private boolean mAutoConnect = true;
    private static PanelColorManager INSTANCE;

    /**
     * The manager is held weakly, so a registration that outlives it does not keep it reachable.
     * After collection, a death notice does nothing.
     */
    private static class MyDeathRecipient implements IBinder.DeathRecipient{
        private WeakReference<PanelColorManager> mTarget = null;
        public MyDeathRecipient(PanelColorManager manager){
            mTarget = new WeakReference<PanelColorManager>(manager);
        }

        @Override
        public void binderDied() {
            PanelColorManager manager = mTarget.get();
            if (manager != null) {
                Log.e(TAG, "binderDied...");
                manager.mIBinder = null;
            }
        }
    }

    /**
     * The first call builds the instance, and its constructor tries to connect once. A failed
     * lookup still yields an instance, which retries on later calls through checkService.
     */
    public static final PanelColorManager getInstance() {
        if (INSTANCE == null){
            INSTANCE = new PanelColorManager();
        }
        return INSTANCE;
    }
    private PanelColorManager(){
        Log.d(TAG, "Constructor...");
        connect();
    }
    /**
     * Does nothing when a binder is already held. Returns false if the service is not registered.
     * If linkToDeath fails, the binder is still kept and only the stack trace is printed.
     */
    public boolean connect() {
        if (mIBinder == null) {
            mIBinder = ServiceManager.getService(PANEL_COLOR_SERVICE_NAME);
            if (mIBinder != null) {
                try {
                    mIBinder.linkToDeath(new MyDeathRecipient(this), 0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        return mIBinder != null;
    }

    public boolean isConnect(){
        return mIBinder != null;
    }

    public void setAutoConnect(boolean enable) {
        this.mAutoConnect = enable;
    }
    /**
     * With auto-connect turned off, a lost connection makes every setter a silent no-op until
     * connect() is called explicitly.
     */
    public boolean checkService() {
        if(isConnect()){
            return true;
        }
        if (mAutoConnect) {
            return connect();
        }
        return false;
    }

    public void setPanelType(int type) {
        if (!checkService()) return;

        Parcel data = Parcel.obtain();
        // Every setter writes this same token first, before its own arguments.
        data.writeInterfaceToken(PANEL_COLOR_SERVICE_NAME);
        data.writeInt(type);
        transact(CODE_SET_PANEL_TYPE, data);
    }

    /**
     * The two ints go in mode, then type order; mode is one of the PANEL_MODE_* values.
     */
    public void setConfig(int mode, int type) {
        if (!checkService()) return;

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(PANEL_COLOR_SERVICE_NAME);
        data.writeInt(mode);
        data.writeInt(type);
        transact(CODE_SET_CONFIG, data);
    }

    public void setPower(int value) {
        if (!checkService()) return;

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(PANEL_COLOR_SERVICE_NAME);
        data.writeInt(value);
        transact(CODE_SET_POWER, data);
    }

    public void setTempPower(int value) {
        if (!checkService()) return;

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(PANEL_COLOR_SERVICE_NAME);
        data.writeInt(value);
        transact(CODE_SET_TEMP_POWER, data);
    }

    /**
     * The only setter that sends a string instead of ints.
     */
    public void setParam(String value) {
        if (!checkService()) return;

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(PANEL_COLOR_SERVICE_NAME);
        data.writeString(value);
        transact(CODE_SET_PARAM, data);
    }

    private boolean transact(int code, Parcel data) {
        // FLAG_ONEWAY with no reply parcel means the call returns without waiting for the service
        // to act; the parcel goes back to the pool afterwards.
        try {
            return transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
    /**
     * Only a RemoteException is treated as a lost service and clears the binder. Other exceptions
     * are printed and return false, but the binder is kept.
     */
    private boolean transact(int code, Parcel data, Parcel reply, int flags){
        if (mIBinder != null) {
            try {
                return mIBinder.transact(code, data, reply, flags);
            } catch (RemoteException e) {
                e.printStackTrace();
                // Watch for Binder death.
                mIBinder = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
