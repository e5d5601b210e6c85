package com.google.android.gms.common.util;

import android.app.Application;

/** Stand-in for Google Play services' process helper: the name of this process. */
public final class ProcessUtils {
    private ProcessUtils() {}

    public static String getMyProcessName() {
        return Application.getProcessName();
    }
}
