package android.car.server;

import android.os.IInterface;

/**
 * Binder interface the car service hands to the framework's hidden setCarActivityController hook
 * (the wrapper in system_patch looks that hook up by this parameter type).
 */
public interface ICarActivityController extends IInterface {
}
