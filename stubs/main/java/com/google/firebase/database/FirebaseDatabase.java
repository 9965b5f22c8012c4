package com.google.firebase.database;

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
 * STAND-IN for Firebase Realtime Database (not served by any registry here): an in-memory JSON
 * tree with value listeners. It starts empty, or from the JSON file named by the system property
 * "firebase.database.json"; values written with setValue notify the listeners on the path, its
 * ancestors and its descendants, on the main thread as Firebase does.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase sInstance;

    final Map<String, Object> root = new LinkedHashMap<>();
    final List<Object[]> listeners = new ArrayList<>();
    private final Handler mMain = new Handler(Looper.getMainLooper());

    @SuppressWarnings("unchecked")
    public static synchronized FirebaseDatabase getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseDatabase();
            String file = System.getProperty("firebase.database.json");
            if (file != null) {
                try (Reader in = new FileReader(file)) {
                    // Gson reads every JSON number as a Double, while Firebase gives whole numbers
                    // as Long.
                    sInstance.root.putAll(new Gson().fromJson(in, Map.class));
                } catch (Exception e) {
                    throw new IllegalStateException("cannot read " + file, e);
                }
            }
        }
        return sInstance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    @SuppressWarnings("unchecked")
    synchronized Object get(String path) {
        Object node = root;
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            node = node instanceof Map ? ((Map<String, Object>) node).get(part) : null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    synchronized void set(String path, Object value) {
        String[] parts = path.split("/");
        Map<String, Object> node = root;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = node.get(parts[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                node.put(parts[i], next);
            }
            node = (Map<String, Object>) next;
        }
        node.put(parts[parts.length - 1], value);
        for (Object[] entry : new ArrayList<>(listeners)) {
            String at = (String) entry[0];
            if (at.startsWith(path + "/") || path.startsWith(at + "/") || at.equals(path)) {
                deliver(at, (ValueEventListener) entry[1]);
            }
        }
    }

    void deliver(String path, ValueEventListener listener) {
        // Only onDataChange is ever called here; Firebase also calls onCancelled when a read is
        // denied.
        mMain.post(() -> listener.onDataChange(new DataSnapshot(path, get(path))));
    }
}
