/*
 * Read-only queries for current Bluetooth state: module type and auth code, remote address, the
 * active, other and held call parties, HFP, A2DP and phonebook states, and local settings.
 */
package android.car.bt;

public interface BtDataRequest {
    int getBtType();
    int getBtAuthStateCode();


    BtDefine.BtPhonebookState getPhonebookState();

    String getRemoteAddr();
    String getCallNumber();
    String getCallName();
    String getCallOtherNumber();
    String getCallOtherName();
    BtDefine.BtA2dpState getA2dpState();
    BtDefine.BtHfpOtState getHfpOtState();
    BtDefine.BtHfpState getHfpState();
    String getLocalName();
    String getPin();
    boolean isAutoAnswer();
    boolean isAutoConnect();
    String getHoldNumber();
    String getHoldName();
}
