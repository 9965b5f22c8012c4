package com.google.android.gms.tasks;

/** STAND-IN (see Task). */
public interface OnFailureListener {
    void onFailure(Exception e);
}
