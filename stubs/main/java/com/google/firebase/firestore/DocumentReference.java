package com.google.firebase.firestore;

import java.util.ArrayList;

/** STAND-IN (see FirebaseFirestore): one document, its writes and its snapshot listeners. */
public class DocumentReference {
    private final FirebaseFirestore mDb;
    private final String mPath;

    DocumentReference(FirebaseFirestore db, String path) {
        mDb = db;
        mPath = path;
    }

    public void set(Object data) {
        synchronized (mDb) {
            mDb.documents.put(mPath, data);
        }
        for (Object[] entry : new ArrayList<>(mDb.listeners)) {
            if (entry[0].equals(mPath)) {
                deliver((EventListener<DocumentSnapshot>) entry[1]);
            }
        }
    }

    /** Like Firestore, the listener gets the current document first, then every write. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        Object[] entry = {mPath, listener};
        synchronized (mDb) {
            mDb.listeners.add(entry);
        }
        deliver(listener);
        return () -> {
            synchronized (mDb) {
                mDb.listeners.remove(entry);
            }
        };
    }

    private void deliver(EventListener<DocumentSnapshot> listener) {
        Object data;
        synchronized (mDb) {
            data = mDb.documents.get(mPath);
        }
        // The error is always null here; Firestore passes an exception when listening fails.
        mDb.main.post(() -> listener.onEvent(new DocumentSnapshot(data), null));
    }
}
