package com.google.firebase.firestore;

/** STAND-IN (see FirebaseFirestore). */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
