package com.google.android.gms.tasks;

/** Stand-in for Google Play services' tasks API: called once a task completes. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
