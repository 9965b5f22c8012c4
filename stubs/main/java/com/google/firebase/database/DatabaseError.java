package com.google.firebase.database;

/** STAND-IN (see FirebaseDatabase): a cancelled read. */
public class DatabaseError {
    private final String mDetails;

    public DatabaseError(String details) {
        mDetails = details;
    }

    public String getDetails() {
        return mDetails;
    }

    public Exception toException() {
        return new RuntimeException(mDetails);
    }
}
