package com.google.firebase.database;

/** STAND-IN (see FirebaseDatabase): a path in the in-memory tree. */
public class DatabaseReference {
    private final FirebaseDatabase mDb;
    private final String mPath;

    DatabaseReference(FirebaseDatabase db, String path) {
        mDb = db;
        mPath = path;
    }

    public DatabaseReference child(String path) {
        // No key validation here, unlike Firebase.
        return new DatabaseReference(mDb, mPath + "/" + path);
    }

    public void setValue(Object value) {
        mDb.set(mPath, value);
    }

    /** Like Firebase, the listener gets the current value first, then every change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        synchronized (mDb) {
            mDb.listeners.add(new Object[]{mPath, listener});
        }
        mDb.deliver(mPath, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (mDb) {
            mDb.listeners.removeIf(entry -> entry[1] == listener);
        }
    }
}
