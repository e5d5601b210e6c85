package app.playcore;

import android.util.Log;

import java.util.Locale;

/**
 * Stand-in for Play Core's tagged logger (the integrity client's internals, not served here):
 * formats a message under its tag and logs it at info level.
 */
public class TagLogger {

    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String message, Object[] args) {
        String text = args.length > 0 ? String.format(Locale.US, message, args) : message;
        return tag + " : " + text;
    }

    public void log(String message, Object... args) {
        Log.i("PlayCore", format(tag, message, args));
    }
}
