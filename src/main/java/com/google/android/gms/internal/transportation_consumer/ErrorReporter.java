package com.google.android.gms.internal.transportation_consumer;

import android.util.Log;

/** Reports a failure of a consumer SDK call before the call rethrows it. */
public final class ErrorReporter {
    private static final String TAG = "ConsumerSdk";

    private ErrorReporter() {}

    public static void report(Throwable error) {
        Log.e(TAG, "Consumer SDK call failed", error);
    }
}
