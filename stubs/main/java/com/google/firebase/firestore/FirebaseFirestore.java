package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for Cloud Firestore (not served by any registry here): documents kept in memory by
 * "collection/document" path, with snapshot listeners called on the main thread. It starts
 * empty, or from the JSON file named by the system property "firebase.firestore.json"
 * ({"collection/document": {fields}}).
 */
public class FirebaseFirestore {
    private static FirebaseFirestore sInstance;

    final Map<String, Object> documents = new LinkedHashMap<>();
    final List<Object[]> listeners = new ArrayList<>();
    final Handler main = new Handler(Looper.getMainLooper());

    @SuppressWarnings("unchecked")
    public static synchronized FirebaseFirestore getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseFirestore();
            String file = System.getProperty("firebase.firestore.json");
            if (file != null) {
                try (Reader in = new FileReader(file)) {
                    // Gson reads every JSON number as a Double, while Firestore gives whole
                    // numbers as Long.
                    sInstance.documents.putAll(new Gson().fromJson(in, Map.class));
                } catch (Exception e) {
                    throw new IllegalStateException("cannot read " + file, e);
                }
            }
        }
        return sInstance;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(this, name);
    }
}
