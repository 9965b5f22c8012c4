package com.google.firebase.database;

import androidx.annotation.Nullable;
import com.google.gson.Gson;

/** STAND-IN (see FirebaseDatabase): the value at a path, mapped to a class through its JSON. */
public class DataSnapshot {
    private final String mPath;
    private final Object mValue;

    DataSnapshot(String path, Object value) {
        mPath = path;
        mValue = value;
    }

    public String getKey() {
        return mPath.substring(mPath.lastIndexOf('/') + 1);
    }

    @Nullable
    public Object getValue() {
        return mValue;
    }

    @Nullable
    public <T> T getValue(Class<T> type) {
        if (mValue == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(mValue), type);
    }
}
