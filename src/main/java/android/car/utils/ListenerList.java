package android.car.utils;

import java.util.ArrayList;

/**
 * Keeps distinct, non-null listeners in insertion order; adds, removes, getAt and toArray lock the
 * backing list, but size and isEmpty read it without the lock.
 */
public class ListenerList<E> {
    private final ArrayList<E> mListeners;

    public ListenerList() {
        this(0);
    }

    public ListenerList(int capacity) {
        mListeners = new ArrayList<>(capacity);
    }    

    public boolean addListener(E listener) { 
        if (listener == null) {
            return false;
        }

        synchronized (mListeners) {
            // Duplicate adds are rejected and return false, so each listener appears at most once.
            if (!mListeners.contains(listener)) {
                return mListeners.add(listener);
            }
        }
        return false;
    }

    public boolean removeListener(E listener) { 
        if (listener == null) {
            return false;
        }

        synchronized (mListeners) {
            if (mListeners.contains(listener)) {
                return mListeners.remove(listener);
            }
        }

        return false;
    }

    public int size() { 
        return mListeners.size();
    }

    public boolean isEmpty() { 
        return mListeners.isEmpty();
    }

    public E getAt(int index) { 
        // Out-of-range indexes give null rather than throwing; the size check and the get are
        // locked together against a concurrent remove.
        synchronized (mListeners) {
            if (index < 0 || index >= size()) {
                return null;
            }
            return mListeners.get(index);
        }
    }

    public E[] toArray(E[] array) { 
        synchronized (mListeners) {
            return mListeners.toArray(array);
        }
    }
}
