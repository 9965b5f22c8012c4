/*
 * Client-side entry point to the car service. It connects through the inherited
 * connectToCarService, asks for the protocol version, and turns typed calls such as entering an
 * app, sending keys or registering callbacks into named requests with a Bundle of arguments. Most
 * calls go through requestSync or requestOneway. These do nothing and give 0 while mCarService is
 * null, and they only print any exception. State reads such as the current source and the back-car
 * and view flags go through a CarDataManager, which issues requests through an internal adapter.
 * When the service dies, the process kills itself.
 */
package android.car.base;

import android.car.app.AppDefine;
import android.car.define.ServiceDefine;
import android.car.define.setting.SettingDefine;
import android.car.server.ICarCallback;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

public class CarBaseManager2 extends CarServiceConnection {

    private static final String TAG = "CarBaseManager";
    private final CarDataManager mDataManager;
    /**
     * This default holds only until the constructor overwrites it with the service's reply.
     */
    private int mCarServiceVersion = BaseDefine.CAR_PROTOCOL_VERSION_2;

    /**
     * A narrow view of this manager, handed to CarDataManager so it can issue requests. Each
     * method simply delegates back to the outer class.
     */
    private ICarManagerInterface mInterfaceImpl = new ICarManagerInterface() {

        @Override
        public int getVersion() {
            return CarBaseManager2.this.getVersion();
        }

        @Override
        public int request(int what, int arg1, Bundle args) {
            return CarBaseManager2.this.request(what, arg1, args);
        }

        @Override
        public int requestSync(String key, Bundle args) {
            return CarBaseManager2.this.requestSync(key, args);
        }
    };

    public CarBaseManager2(Context context) {
        super(context);
        // mContext is inherited. It is set here so registerICarCallback can read the package name.
        mContext = context;
        mDataManager = new CarDataManager(mInterfaceImpl);
        // The connection must come before the version query, because requestSync returns 0 while
        // mCarService is still null. In that case the stored version becomes 0, which is the value
        // of CAR_PROTOCOL_VERSION_1.
        connectToCarService();
        getCarServiceVersion();
    }

    public final CarDataManager getDataManager() {
        return mDataManager;
    }

    /**
     * 获取CarService协议版本
     *
     * @return CarService实现协议版本
     */
    public int getVersion() {
        return mCarServiceVersion;
    }

    private void getCarServiceVersion() {
        mCarServiceVersion = requestSync(BaseDefine.MAIN_REQ_GET_VERSION, null);
        Log.i(TAG, "getCarServiceVersion=" + mCarServiceVersion);
    }

    @Override
    protected void onCarServiceDied() {
        Log.e(TAG, "onCarServiceDied... exit process!");
        try {
            int pid = android.os.Process.myPid();
            // The process kills itself, so nothing keeps running after the service is gone. Any
            // error from these calls is only printed.
            if (pid != 0) {
                android.os.Process.killProcess(pid);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a request coded by integer; only the data manager adapter reaches it. Returns 0 when
     * not connected or when the call throws.
     */
    private int request(int what, int arg1, Bundle args) {
        int val = 0;
        if (mCarService != null) {
            try {
                val = mCarService.request(what, arg1, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return val;
    }

    private boolean registerICarCallback(Bundle params, ICarCallback carCallback) {
        boolean ret = false;
        if (mCarService != null) {
            try {
                ret = mCarService.registerCallback(params, carCallback);
                if (!ret) {
                    Log.w(TAG, "registerCallback fail!!");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Puts the caller's package name, the registrant name, the key filters and
     * CAR_PROTOCOL_VERSION_3 into the registration Bundle. The filters are passed on exactly as
     * given.
     */
    private boolean registerICarCallback(String name, String[] filters, ICarCallback carCallback) {
        Bundle params = new Bundle();
        params.putString(ServiceDefine.ARG_PACKAGE_NAME, mContext.getPackageName());
        params.putString(ServiceDefine.ARG_NAME, name);
        params.putStringArray(ServiceDefine.ARG_KEY_FILTER, filters);
        params.putInt(ServiceDefine.ARG_VERSION, BaseDefine.CAR_PROTOCOL_VERSION_3);
        return registerICarCallback(params, carCallback);
    }

    private boolean unregisterICarCallback(ICarCallback carCallback) {
        boolean ret = false;
        if (mCarService != null) {
            try {
                ret = mCarService.unregisterCallback(carCallback);
                if (!ret) {
                    Log.w(TAG, "unregisterCallback fail!!");
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 向CarService注册回调
     *
     * @param name     注册方名称
     * @param filters  回调消息的过滤关键字
     * @param callback 回调实例
     * @return 注册成功与否
     * @throws IllegalArgumentException 如果callback为null
     */

    public final boolean registerCallback(String name, String[] filters, CarBaseCallback callback) {
        // Null is rejected first because the wrapper is taken from the callback. Returns false
        // when not connected.
        if (callback == null) {
            throw new IllegalArgumentException("callback must be not null!");
        }
        return registerICarCallback(name, filters, callback.mWrapper);
    }

    /**
     * 对应与{@link #registerCallback(String, String[], CarBaseCallback)}，用于解注册回调
     *
     * @param callback 需要解注册的回调实例，必须与注册时的相同
     * @return 解注册成功与否
     */
    public final boolean unregisterCallback(CarBaseCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback must be not null!");
        }
        // This must be the same instance that was registered, since the service holds its wrapper.
        return unregisterICarCallback(callback.mWrapper);
    }

    /**
     * 从CarService请求数据
     *
     * @param what 请求哪一项数据的标识
     * @param args 请求时传递的相关数据，对于不同的请求可能定义了不同的值
     * @return 返回CarService中得到的整型数值
     */
    public int requestSync(String what, Bundle args) {
        // A null key or a missing connection returns 0 without calling the service, so this 0
        // looks the same as a real zero reply. The two ints and the flags are always sent as 0,
        // and the string as null.
        if (mCarService != null && what != null) {
            try {
                return mCarService.requestSync(what, 0, 0, null, args, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 向CarService发送异步请求
     *
     * @param what 请求哪一项数据的标识
     * @param args 请求时传递的相关数据，对于不同的请求可能定义了不同的值
     */
    public void requestOneway(String what, Bundle args) {
        if (mCarService != null && what != null) {
            try {
                mCarService.requestOneway(what, 0, 0, null, args, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取当前信源
     *
     * @return 返回当前信源
     */
    public final int getCurrentSource() {
        // Read from the data manager, with 0 when no value is present.
        return mDataManager.getInt(AppDefine.APP_STATE_CURR_SOURCE, 0);
    }

    /**
     * 请求进入APP
     *
     * @param appId  需要进入的App编号
     * @param reason 进入APP的原因
     * @return 请求结果
     */
    public final int requestEnterApp(int appId, String reason) {
        Bundle bundle = new Bundle();
        bundle.putInt(ServiceDefine.ARG_APP_ID, appId);
        bundle.putString(ServiceDefine.ARG_REASON, reason);
        return requestSync(AppDefine.APP_REQ_ENTER_APP, bundle);
    }

    /**
     * 请求退出APP
     *
     * @param appId  需要退出的App编号
     * @param reason 退出APP的原因
     * @return 请求结果
     */

    public final int requestExitApp(int appId, String reason) {
        Bundle bundle = new Bundle();
        bundle.putInt(ServiceDefine.ARG_APP_ID, appId);
        bundle.putString(ServiceDefine.ARG_REASON, reason);
        return requestSync(AppDefine.APP_REQ_EXIT_APP, bundle);
    }

    /**
     * 发送按键消息给Mcu
     *
     * @param mcuKey keyCode
     */
    @Deprecated
    public final void requestMcuKey(int mcuKey) {
        Bundle args = new Bundle();
        args.putInt(ServiceDefine.ARG_INT, mcuKey);
        requestOneway(BaseDefine.MAIN_REQ_SEND_MCU_KEY, args);
    }

    /**
     * Mcu蜂鸣提示
     */
    public final void beep() {
        // Sends key code 50 one-way through the deprecated requestMcuKey.
        requestMcuKey(50);
    }

    /**
     * 获取Mcu类型
     *
     * @return 返回Mcu类型
     */
    public int getMcuType() {
        int mcu = 0;
        try {
            // Any exception from the data manager is printed and the result stays 0.
            mcu = getDataManager().getInt(SettingDefine.MCU_TYPE_KEY, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mcu;
    }

    /**
     * 客户端请求Server全局统一接口
     *
     * @param key   请求key
     * @param param 请求参数
     * @param data  请求携带数据
     * @return 返回Server Process的返回值
     */
    @Deprecated
    public final int clientRequest(String key, int param, Bundle data) {
        return clientRequest(key, param, data, 0);
    }

    @Deprecated
    private final int clientRequest(String key, int param, Bundle data, int flags) {
        // Wraps the caller's key, param, flags and data in one Bundle sent under
        // MAIN_REQ_CLIENT_REQUEST. The public overload passes flags as 0.
        Bundle bundle = new Bundle();
        bundle.putString(ServiceDefine.ARG_KEY, key);
        bundle.putInt(ServiceDefine.ARG_INT, param);
        bundle.putInt(ServiceDefine.ARG_FLAG, flags);
        bundle.putBundle(ServiceDefine.ARG_BUNDLE, data);
        return requestSync(BaseDefine.MAIN_REQ_CLIENT_REQUEST, bundle);
    }

    /**
     * 处理Car按键
     *
     * @param code      按键码
     * @param direction 按键附加参数
     * @return 请求结果
     */
    public final int requestCarKey(int code, int direction) {
        // Shorthand for the four-argument form with repeat count and flags set to 0.
        return requestCarKey(code, direction, 0, 0);
    }

    /**
     * 处理Car按键
     *
     * @param code        按键码
     * @param direction   按键附加参数
     * @param repeatCount 重复次数
     * @param flags       标志位
     * @return 请求结果
     */
    public final int requestCarKey(int code, int direction, int repeatCount, int flags) {
        Bundle args = new Bundle();
        args.putInt(ServiceDefine.ARG_INT, code);
        args.putInt(ServiceDefine.ARG_INT1, direction);
        args.putInt(ServiceDefine.ARG_REPEAT_COUNT, repeatCount);
        args.putInt(ServiceDefine.ARG_FLAGS, flags);
        return requestSync(BaseDefine.MAIN_REQ_SEND_CAR_KEY, args);
    }

    /**
     * 返回是否处于倒车状态
     */
    public boolean isInBackCar() {
        // Boolean reads like this one give false when the data manager has no value.
        return mDataManager.getBoolean(AppDefine.APP_STATE_IN_BACK_CAR, false);
    }

    /**
     * 返回是否在后视界面
     */
    public boolean isInBackView() {
        return mDataManager.getBoolean(AppDefine.APP_STATE_IN_BACK_VIEW, false);
    }

    /**
     * 返回是否在前视界面
     */

    public boolean isInFrontView() {
        return mDataManager.getBoolean(AppDefine.APP_STATE_IN_FRONT_VIEW, false);
    }
}
