package app.logging;

import android.os.Build;
import android.util.Log;

public final class TRuntimeLogger {
    /**
     * Logs only when the platform allows debug level for the prefixed tag; the string is
     * formatted only after that check passes.
     */
    public static void debug(String tag, String format, Object arg) {
        tag = createTag(tag);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, new Object[]{arg}));
        }
    }

    /**
     * Logs at error level when the prefixed tag allows it, passing the exception for its stack
     * trace.
     */
    public static void error(String tag, String message, Exception exception) {
        tag = createTag(tag);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, exception);
        }
    }

    /**
     * Prefixes the tag with "TRuntime."; before API 26 the result is cut to 23 characters, so
     * "TRuntime.NetworkClientCache" becomes "TRuntime.NetworkClientC".
     */
    public static String createTag(String tag) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            tag = "TRuntime.".concat(tag);
            // Older platforms reject tags longer than 23 characters
            return tag.length() > 23 ? tag.substring(0, 23) : tag;
        } else {
            return "TRuntime.".concat(tag);
        }
    }
}
