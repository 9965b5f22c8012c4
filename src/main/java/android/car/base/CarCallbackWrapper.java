/*
 * Binder stub for ICarCallback that leaves the named synchronous and one-way callbacks abstract
 * for subclasses. The deprecated integer-coded entry points get defaults that do nothing, and the
 * data query answers 0.
 */
package android.car.base;

import android.car.server.ICarCallback;
import android.os.Bundle;
import android.os.RemoteException;

abstract class CarCallbackWrapper extends ICarCallback.Stub {
    /**
     * 可能的命令字种类：
     * {@link BaseDefine#MAIN_CBK_ON_SYSTEM_STATE_CHANGED}
     * {@link BaseDefine#MAIN_CBK_ON_MCU_REQUEST}
     * {@link BaseDefine#MAIN_CBK_ON_CLIENT_REQUEST}
     * {@link BaseDefine#MAIN_CBK_ON_MCU_KEY}
     *
     * @param name    取值callback.main.xxx，可参考BaseDefine等
     */
    @Override
    public abstract void onCarCallbackOneway(String name, int arg1, int arg2, String data1,
            Bundle data2, int flags);

    /**
     * Does nothing, so calls arriving in this older form reach no handler.
     */
    @Deprecated
    @Override
    public void onCarCallback(int arg1, int arg2, Bundle data) throws RemoteException {
    }

    @Override
    public abstract int onCarCallbackSync(String name, int arg1, int arg2, String data1,
            Bundle data2, int flags);

    /**
     * 默认返回0
     */
    @Deprecated
    @Override
    public int onCarGetClientData(int pkgNameId, int what, Bundle data) throws RemoteException {
        return 0;
    }
}
