package com.google.firebase.auth;

/** STAND-IN (see FirebaseAuth). */
public interface FirebaseUser {
    String getUid();
}
