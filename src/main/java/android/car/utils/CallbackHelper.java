package android.car.utils;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;

/* Helper class for managing callbacks
 *
 * Register callbacks, then call callback(callbackAction) to dispatch an action
 * to each of them.
 */
public class CallbackHelper<T> {

    /**
     * Pairs a callback with its own handler; a null handler falls back to the helper's default at
     * dispatch time.
     */
    private class CallbackItem {
        final T callback;
        final Handler handler;

        /**
         * @param callback callback interface that is used as a dispatch.
         * @param handler Handler on which the callback will be invoked.
         * if NULL, use the default handler, which is optionally set at constructor
         */
        public CallbackItem (T callback, Handler handler) {
            this.callback = callback;
            this.handler = handler;
        }
    }

    private final Handler mDefaultHandler;
    private final ArrayList<CallbackItem> mCallbackList;

    public CallbackHelper() {
        this(null);
    }

    /**
     * @param handler Default handler to invoke the callback with.
     * callback invocation is done through handler when a callback has
     * no specific handler set. the default handler can be null, which will invoke
     * the callback on the calling thread.
     */
    public CallbackHelper(Handler handler) {
        mDefaultHandler = handler;
        mCallbackList = new ArrayList<CallbackItem>();
    }

    /**
     * @param callback callback interface that is used as a dispatch.
     * @param handler Handler on which the callback will be invoked.
     * if NULL, use the default handler, which is optionally set at constructor.
     *
     * @return false if callback is null or already exists
     */
    public boolean registerCallback(T callback, Handler handler) {
        if (callback == null) {
            return false;
        }
        // All changes to the list and all iteration over it happen while locked on the list, so
        // dispatch never sees a change in the middle.
        synchronized (mCallbackList) {
            CallbackItem item = findListener(callback);
            if (item == null) {
                // Adds to the end, so callbacks are dispatched in the order they were registered.
                return mCallbackList.add(new CallbackItem(callback, handler));
            }
        }
        return false;
    }

    /**
     * @return false if callback is null or not found
     */
    public boolean unregisterCallback(T callback) {
        if (callback == null) {
            return false;
        }
        synchronized (mCallbackList) {
            CallbackItem item = findListener(callback);
            if (item != null) {
                return mCallbackList.remove(item);
            }
        }
        return false;
    }

    /**
     * Matches by identity (==), not equals(), so equal but different objects count as separate
     * callbacks. The caller must hold the lock on mCallbackList.
     */
    private CallbackItem findListener(T callback) {
        Iterator<CallbackItem> iterator = mCallbackList.iterator();
        while(iterator.hasNext()){
            CallbackItem item = iterator.next();
            if (item.callback == callback) {
                return item;
            }
        }
        return null;
    }

    /**
     * Get the size of the underlying ArrayList
     *
     * @return size of ArrayList
     */
    public int size() {
        // Read without the lock, so the value may already be out of date when it is used.
        return mCallbackList.size();
    }

    public boolean isEmpty() {
        return mCallbackList.isEmpty();
    }

    /**
     * Get the callback at index
     *
     * @param index the index into the list to return
     * @return the callback, or null if the index does not exist
     */
    public T getAt(int index) {
        // The bounds check and get() are locked together against a concurrent unregister.
        synchronized (mCallbackList) {
            if (index >= 0 && index < this.size()) {
                return mCallbackList.get(index).callback;
            }
        }
        return null;
    }

    /**
     * Implement this in your class that will implement the receiver code, then call `callback` on
     * it to trigger a callback.
     *
     * @param <T> Callback interface passed to CallbackHelper
     */
    public interface CallbackAction<T> {

        /**
         * Executed when the CallbackHelper invokes the callback method for each of its
         * callback interface.
         *
         * @param callback - passed in object, should be the object's receiver
         * implementation - call something on the object to trigger a callback
         * e.g. callback.onSensorChanged
         */

        public void accept(T callback);

    }


    /**
     * Runs the action for each registered callback: posted to the callback's own handler if it
     * has one, otherwise posted to the default handler, or run directly on the calling thread
     * when no default handler is set.
     */
    public void callback(CallbackAction<T> callbackAction) {
        // The lock is held during dispatch over a copy of the list, so a callback run directly on
        // this thread may register or unregister. Posted callbacks run later, outside the lock.
        synchronized (mCallbackList) {
            for (CallbackItem cbItem: new ArrayList<>(mCallbackList)) {
                Handler handler = cbItem.handler;
                if (handler != null) {
                    handler.post(() -> callbackAction.accept(cbItem.callback));
                } else if (mDefaultHandler == null) {
                    callbackAction.accept(cbItem.callback);
                } else {
                    // The default handler is used only when the item has no handler of its own.
                    mDefaultHandler.post(() -> callbackAction.accept(cbItem.callback));
                }
            }
        }
    }

}
