package com.google.firebase.auth;

/** STAND-IN (see FirebaseAuth). */
public interface AuthResult {
    FirebaseUser getUser();
}
