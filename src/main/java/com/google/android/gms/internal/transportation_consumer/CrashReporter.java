/*
 * Records crashes in the Android DropBox and then notifies a listener. init stores the
 * DropBoxManager, a version string, a numeric version code, a build id and the listener in static
 * fields, and returns the single shared instance. reportCrash reads those fields, so it writes
 * nothing and notifies no one until init has run.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;
import android.os.DropBoxManager;
import android.util.Log;

import java.util.Iterator;

public final class CrashReporter {
    private static String buildIdentifier = null;
    private static CrashListener crashHandler = null;
    private static DropBoxManager dropBoxManager = null;
    private static final CrashReporter reporter = new CrashReporter();
    private static String version = null;
    private static long versionCode = 0;

    public static CrashReporter init(Context context, String packageName, String buildId, CrashListener crashListener) {
        Object dropBoxService = context.getSystemService("dropbox");
        if (dropBoxService != null) {
            dropBoxManager = (DropBoxManager) dropBoxService;
        }
        version = "3.0.0";
        // Each dotted component of the version takes two decimal digits of the version code.
        String baseVersion = (String) Splitter.on("-").splitToList("3.0.0").get(0);
        Iterator parts = Splitter.on(CharMatcher.is('.')).split(baseVersion).iterator();
        long versionCodeLong = 0;
        // For "3.0.0", the parts 3, 0 and 0 give ((0*100+3)*100+0)*100+0 = 30000; a part of 100 or
        // more would spill into the digits of the part before it.
        while (parts.hasNext()) {
            versionCodeLong = (versionCodeLong * 100) + (long) Integer.parseInt((String) parts.next());
        }
        versionCode = versionCodeLong;
        buildIdentifier = buildId;
        crashHandler = crashListener;
        return reporter;
    }

    public static void reportCrash(Throwable exception) {
        // InterruptedException is skipped entirely: no DropBox entry is written and the listener
        // is not called.
        if (!(exception instanceof InterruptedException)) {
            DropBoxManager manager = dropBoxManager;
            // The entry is written only when the system has the system_app_crash tag enabled; the
            // listener below is called either way.
            if (manager != null && manager.isTagEnabled("system_app_crash")) {
                String str = buildIdentifier;
                String stackTraceString = Log.getStackTraceString(exception);
                StringBuilder stringBuilder = new StringBuilder(1024);
                stringBuilder.append("Package: com.google.android.libraries.mapsplatform.transportation.consumer v").append(versionCode).append(" (").append(version).append(")");
                stringBuilder.append("\nBuild: ").append(str);
                stringBuilder.append("\n\n");
                stringBuilder.append(stackTraceString);
                dropBoxManager.addText("system_app_crash", stringBuilder.toString());
            }
            CrashListener crashListener = crashHandler;
            if (crashListener != null) {
                crashListener.onCrash();
            }
        }
    }
}
