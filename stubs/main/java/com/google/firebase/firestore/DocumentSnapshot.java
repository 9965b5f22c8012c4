package com.google.firebase.firestore;

import com.google.gson.Gson;

/** STAND-IN (see FirebaseFirestore): a document's fields, mapped to a class through their JSON. */
public class DocumentSnapshot {
    private final Object mData;

    DocumentSnapshot(Object data) {
        mData = data;
    }

    public boolean exists() {
        return mData != null;
    }

    public <T> T toObject(Class<T> type) {
        if (mData == null) {
            return null;
        }
        Gson gson = new Gson();
        // Gson maps by field name, unlike Firestore, which uses getters and @PropertyName.
        return gson.fromJson(gson.toJsonTree(mData), type);
    }
}
