package com.google.android.gms.tasks;

/** Stand-in for Google Play services' tasks API: called with the exception of a failed task. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
