package com.google.firebase.firestore;

/** STAND-IN (see FirebaseFirestore). */
public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
