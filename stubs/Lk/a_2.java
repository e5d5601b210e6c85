package Lk;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

/** Stand-in for Hilt's Contexts.getApplication under its short name. */
public final class a_2 {
    private a_2() {
    }

    public static Application a(Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }
        Context unwrapped = context;
        while (unwrapped instanceof ContextWrapper) {
            if (unwrapped instanceof Application) {
                return (Application) unwrapped;
            }
            unwrapped = ((ContextWrapper) unwrapped).getBaseContext();
        }
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }
}
