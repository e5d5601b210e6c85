package com.google.android.gms.tasks;

/** Stand-in for Google Play services' tasks API: thrown by getResult on a failed task. */
public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
