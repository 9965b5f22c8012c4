package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

/**
 * STAND-IN for Firebase Authentication, a sign-in service that is not rebuilt here: every sign-in
 * fails and there is never a current user.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        return Task.failed(new IllegalStateException("no sign-in service here"));
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }
}
