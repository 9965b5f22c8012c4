package android.car.utils.eventhub;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

/**
 * 事件总线，用于内部消息的发送
 */
public class EventHub<T extends Enum> {

    private static final String TAG = "EventHub";

    private final HandlerThread mHandlerThread;
    private final Handler mHandler;
    private final ArrayList<ListenerItem> mListenerList = new ArrayList<>();

    /**
     * Each hub starts its own thread, and asynchronous events are dispatched on it.
     */
    protected EventHub(String name) {
        mHandlerThread = new HandlerThread(name);
        mHandlerThread.start();
        mHandler = new MyHandler(mHandlerThread.getLooper());
    }

    protected EventHub() {
        this("CarEventHub");// default thread name
    }

    /**
     * register event listener
     *
     * @param listener EventListener
     */
    public void registerEventListener(EventListener listener) {
        registerEventListener(listener, null);
    }

    /**
     * register event listener
     *
     * @param listener EventListener
     */
    public void registerEventListener(EventListener listener, Handler handler) {
        // Every access to the list is guarded by the same lock, so registering during a dispatch
        // waits until that dispatch ends.
        synchronized (mListenerList) {
            // A listener is matched by identity; registering it again keeps the first entry and
            // its original handler.
            if (findListener(listener) == null) {
                mListenerList.add(new ListenerItem(listener, handler));
            }
        }
    }

    /**
     * unregister the event listener
     *
     * @param listener EventListener
     */
    public void unregisterEventListener(EventListener listener) {
        synchronized (mListenerList) {
            final ListenerItem listenerItem = findListener(listener);
            if (listenerItem != null) {
                mListenerList.remove(listenerItem);
            }
        }
    }

    private ListenerItem findListener(EventListener listener) {
        for (ListenerItem item : mListenerList) {
            if (item.listener == listener) {
                return item;
            }
        }
        return null;
    }

    /**
     * notify all listeners for this event(dispatch)
     *
     * @param event the event to notify
     */
    private void notifyListener(Event event) {
        if (event == null) {
            return;
        }
        // Listeners with no handler are called on the calling thread while the lock is held, over a
        // copy of the list, so they may register or unregister; listeners with a handler are
        // posted to it and run later, outside the lock.
        synchronized (mListenerList) {
            for (ListenerItem item : new ArrayList<>(mListenerList)) {
                try {
                    if (item.handler != null) {
                        item.handler.post(() -> item.listener.onEvent(event));
                    } else {
                        item.listener.onEvent(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends a programmable event.
     * Be sure to set the event "what" field
     *
     * @param event the Event to post
     */
    public void sendEvent(Event event) {
        if (event == null || event.what == null) {
            Log.w(TAG, "sendEvent fail! event=null or event.what=null");
            return;
        }
        //便于移除事件
        mHandler.obtainMessage(event.what.ordinal(), event).sendToTarget();
    }

    public void sendEvent(T what, int arg1, int arg2, Object obj) {
        final Event<T> event = new Event<>(what, arg1, arg2, obj);
        sendEvent(event);
    }

    public void sendEvent(T what, int arg1, int arg2) {
        final Event<T> event = new Event<>(what, arg1, arg2);
        sendEvent(event);
    }

    public void sendEvent(T what) {
        final Event<T> event = new Event<>(what);
        sendEvent(event);
    }

    public void sendEvent(T what, Object obj) {
        final Event<T> event = new Event<>(what, obj);
        sendEvent(event);
    }

    /**
     * Delivers on the caller's thread without going through the hub thread, so it does not wait
     * behind queued events and removeEvent cannot cancel it.
     */
    public void sendEventSync(Event event) {
        notifyListener(event);
    }

    /**
     * Only events still queued on the hub thread are removed; ones already being dispatched still
     * run.
     */
    public void removeEvent(final T what) {
        if (what != null) {
            mHandler.removeMessages(what.ordinal());
        }
    }

    class MyHandler extends Handler {
        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                Event<T> event = (Event<T>) msg.obj;
                notifyListener(event);
            }
        }
    }

    /**
     * the listener for the event
     *
     * @param <T>
     */
    public interface EventListener<T extends Enum> {
        /**
         * Called when an Event is dispatched to me
         *
         * @param event the Event
         */
        public void onEvent(Event<T> event);
    }

    /**
     * message with type (what)
     *
     * @param <T>
     */
    public static class Event<T extends Enum> {
        /**
         * 事件类型
         */
        public T what;

        /** The first integer argument */
        public int arg1;
        /** The second integer argument */
        public int arg2;
        /** An arbitrary object argument */
        public Object obj;

        public Event(T what, Object obj) {
            this.what = what;
            this.obj = obj;
        }

        public Event(T what, int arg1, int arg2) {
            this.what = what;
            this.arg1 = arg1;
            this.arg2 = arg2;
        }

        public Event(T what, int arg1, int arg2, Object obj) {
            this.what = what;
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.obj = obj;
        }

        public Event(T what) {
            this.what = what;
        }

        @Override
        public String toString() {
            return "Event{" +
                    "what=" + what +
                    ", arg1=" + arg1 +
                    ", arg2=" + arg2 +
                    ", obj=" + obj +
                    '}';
        }
    }

    private static class ListenerItem {
        final EventListener listener;
        final Handler handler;

        public ListenerItem(EventListener listener, Handler handler) {
            this.listener = listener;
            this.handler = handler;
        }
    }
}
