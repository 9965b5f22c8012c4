/*
 * Channel whose requestSync carries an action and Bundle, returning an int.
 */
package android.car.base;

import android.os.Bundle;

interface ICarManagerInterface {

    int getVersion();

    int requestSync(String action, Bundle arguments);

    @Deprecated
    int request(int funcId, int flags, Bundle arguments);
}
