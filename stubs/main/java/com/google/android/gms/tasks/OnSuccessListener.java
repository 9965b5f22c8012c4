package com.google.android.gms.tasks;

/** STAND-IN (see Task). */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
