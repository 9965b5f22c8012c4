/*
 * Bluetooth facade created by CarManager. Listener registration goes to the shared CarManagerImpl,
 * while state queries and dialing go through a BtRequest made from that same impl. getPhonebook
 * asks the phonebook provider for the entries of the current remote address and wraps the
 * resulting cursor.
 */
package android.car.api.manager;

import android.car.api.callback.BtCallback;
import android.car.bt.BtDefine;
import android.car.bt.BtRequest;
import android.car.provider.Bluetooth;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;

public class BtManager {
    private static final String TAG = "Api-BtManager";

    private Context mContext;
    private BtRequest mBtRequest;
    private CarManagerImpl mImpl;
    /**
     * Columns read from the phonebook: row id, name, number and type.
     */
    private final String[] mDialPhoneBookProjection = new String[]{
            Bluetooth.TableInfo._ID,
            Bluetooth.TableInfo.FIELD_NAME,
            Bluetooth.TableInfo.FIELD_NUMBER,
            Bluetooth.TableInfo.FIELD_TYPE,
    };

    BtManager(Context context, CarManagerImpl impl) {
        mContext = context;
        mImpl = impl;
        mBtRequest = BtRequest.make(mImpl);
    }

    public void registerBtCallback(BtCallback callback) {
        // A null handler is passed through, and CallbackHelper decides which thread delivers
        // events.
        mImpl.registerBtCallback(callback, null);
    }

    public void registerBtCallback(BtCallback callback, Handler handler) {
        mImpl.registerBtCallback(callback, handler);
    }

    public void unregisterBtCallback(BtCallback callback) {
        mImpl.unregisterBtCallback(callback);
    }

    public BtDefine.BtHfpState getHfpState() {
        return mBtRequest.getHfpState();
    }

    public Bluetooth.PhonebookCursor getPhonebook() {
        // The remote address is read at call time, so the rows follow the device connected now.
        // There is no selection filter, and rows use the default sort order.
        Cursor cursor = Bluetooth.Phonebook.getInstance().query(mContext.getContentResolver(),
                mBtRequest.getRemoteAddr(), mDialPhoneBookProjection,
                null, null,
                Bluetooth.TableInfo.PHONEBOOK_DEFAULT_SORT_ORDER);

        // Wraps the raw query result as returned, without reading from it here.
        Bluetooth.PhonebookCursor phonebookCursor = new Bluetooth.PhonebookCursor();
        phonebookCursor.setCursor(cursor);
        return phonebookCursor;
    }

    public void callNumber(String number) {
        mBtRequest.call(number);
    }
}
