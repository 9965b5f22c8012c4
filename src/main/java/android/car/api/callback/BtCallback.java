/*
 * Listener for changes to Bluetooth hands-free state, remote device address and phonebook state.
 */
package android.car.api.callback;

import android.car.bt.BtDefine;

public interface BtCallback {

    void onHfpState(BtDefine.BtHfpState state);

    void onRemoteAddr(String remoteAddr);

    void onPhonebookState(BtDefine.BtPhonebookState state);
}
