/*
 * Base class for receiving car service events. Each instance owns a binder stub that the service
 * calls, and the stub forwards each call's name and Bundle to dispatchCallback. dispatchCallback
 * decodes the known names into typed hook methods. Subclasses override the hooks they need, and
 * any other name reaches onCallback, whose return value goes back to synchronous callers.
 */
package android.car.base;

import android.car.define.ServiceDefine;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public abstract class CarBaseCallback {
    /**
     * CarBaseManager2 passes this same wrapper to both register and unregister, so the service can
     * match the two calls. The callback holds the wrapper strongly while the wrapper holds the
     * callback only weakly, so a registered callback can still be garbage-collected.
     */
    final WeakCarCallbackWrapper mWrapper;

    public CarBaseCallback() {
        mWrapper = new WeakCarCallbackWrapper(this);
    }

    protected void onMcuRequest(String key, int arg, Bundle data) {
    }

    @Deprecated
    protected void onClientRequest(String key, int arg, Bundle data) {
    }

    /**
     * A null name returns 0 without calling any hook. Handled names read data directly, so it must
     * be non-null, and missing int entries read as 0. For example, MAIN_CBK_ON_CAR_KEY with
     * ARG_INT 5 and ARG_INT1 1 calls onCarKey(5, 1) and returns 0.
     */
    protected int dispatchCallback(String cbk, Bundle data) {
        if (cbk == null) {
            return 0;
        }

        switch (cbk) {
            case BaseDefine.MAIN_CBK_ON_CAR_KEY:
                onCarKey(data.getInt(ServiceDefine.ARG_INT),
                        data.getInt(ServiceDefine.ARG_INT1));
                return 0;

            case BaseDefine.DM_CBK_DATA_CHANGED:
                onDataChange(data.getString(ServiceDefine.ARG_KEY), data.get(ServiceDefine.ARG_VALUE));
                return 0;
            case BaseDefine.MAIN_CBK_ON_CLIENT_REQUEST:
                onClientRequest(data.getString(ServiceDefine.ARG_KEY),
                        data.getInt(ServiceDefine.ARG_INT),
                        data.getBundle(ServiceDefine.ARG_BUNDLE));
                return 0;
            case BaseDefine.MAIN_CBK_ON_MCU_REQUEST:
                onMcuRequest(data.getString(ServiceDefine.ARG_KEY),
                        data.getInt(ServiceDefine.ARG_INT),
                        data.getBundle(ServiceDefine.ARG_BUNDLE));
                return 0;
            case BaseDefine.MAIN_CBK_ON_SOURCE_CHANGED:
                onSourceChange(data.getInt(ServiceDefine.ARG_APP_TO),
                        data.getInt(ServiceDefine.ARG_APP_FROM),
                        data.getString(ServiceDefine.ARG_REASON));
                return 0;
            case BaseDefine.MAIN_CBK_ON_SYSTEM_STATE_CHANGED:
                onSystemStateChange(data.getInt(ServiceDefine.ARG_INT),
                        data.getInt(ServiceDefine.ARG_INT1));
                return 0;
            case BaseDefine.MAIN_CBK_ON_MCU_KEY:
                onMcuKey(data.getInt(ServiceDefine.ARG_INT));
                return 0;
            case BaseDefine.MAIN_CBK_ON_ENTER_APP:
                onEnterApp(data.getInt(ServiceDefine.ARG_INT));
                return 0;
            case BaseDefine.MAIN_CBK_ON_EXIT_APP:
                onExitApp(data.getInt(ServiceDefine.ARG_INT));
                return 0;
        }
        // Names outside the switch, including the pt callbacks, arrive here with the raw Bundle.
        return onCallback(cbk, data);
    }

    public int onCallback(String action, Bundle data) {
        return 0;
    }

    /**
     * dm数据变动通知数据。
     *
     * @param key   数据关键词
     * @param value 值
     */
    public void onDataChange(String key, Object value) {
    }

    @Deprecated
    protected void onMcuKey(int key) {
    }

    protected void onSystemStateChange(int state, int param) {
    }

    protected void onCarKey(int key, int flag) {
    }

    protected void onSourceChange(int toSrc, int fromSrc, String reason) {
    }

    @Deprecated
    protected void onEnterApp(int appId) {
    }

    @Deprecated
    protected void onExitApp(int appId) {
    }

    /**
     * Adapter on the binder side. Once the target has been collected, synchronous calls answer 0
     * and one-way calls are dropped.
     */
    private static class WeakCarCallbackWrapper extends CarCallbackWrapper {
        private final WeakReference<CarBaseCallback> mTarget;

        WeakCarCallbackWrapper(CarBaseCallback cb) {
            mTarget = new WeakReference<CarBaseCallback>(cb);
        }

        @Override
        public int onCarCallbackSync(String name, int arg1, int arg2, String data1,
                                     Bundle data2, int flags) {
            CarBaseCallback c = mTarget.get();
            if (c != null) {
                // Only the name and data2 reach the callback; arg1, arg2, data1 and flags are
                // dropped.
                return c.dispatchCallback(name, data2);
            }
            return 0;
        }

        @Override
        public void onCarCallbackOneway(String name, int arg1, int arg2, String data1,
                                        Bundle data2, int flags) {
            CarBaseCallback c = mTarget.get();
            if (c != null) {
                c.dispatchCallback(name, data2);
            }
        }
    }
}
