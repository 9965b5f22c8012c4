/*
 * Joins the command and state-query interfaces; make constructs a BtRequestImpl around the given
 * manager.
 */
package android.car.bt;

import android.car.base.CarBaseManager2;

public interface BtRequest extends BtBaseRequest ,BtDataRequest {

    static BtRequest make(CarBaseManager2 manager) {
        return new BtRequestImpl(manager);
    }
}
