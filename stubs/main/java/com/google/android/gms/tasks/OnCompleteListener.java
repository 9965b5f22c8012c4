package com.google.android.gms.tasks;

/** STAND-IN (see Task). */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
