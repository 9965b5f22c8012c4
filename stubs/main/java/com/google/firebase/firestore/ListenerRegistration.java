package com.google.firebase.firestore;

/** STAND-IN (see FirebaseFirestore). */
public interface ListenerRegistration {
    void remove();
}
