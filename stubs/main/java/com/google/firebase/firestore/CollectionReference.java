package com.google.firebase.firestore;

/** STAND-IN (see FirebaseFirestore). */
public class CollectionReference {
    private final FirebaseFirestore mDb;
    private final String mName;

    CollectionReference(FirebaseFirestore db, String name) {
        mDb = db;
        mName = name;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(mDb, mName + "/" + id);
    }
}
