package Kk;

import android.content.Context;

import java.util.Set;

import app.hilt.internal.GeneratedComponent;

/**
 * Stand-in for Hilt's FragmentGetContextFix under its short name: whether a fragment's
 * getContext() fix is disabled, as the application component says (off unless it says so).
 */
public final class a_2 {
    private a_2() {
    }

    /** The flag entry point of the application component. */
    public interface a_3 {
        Set<Boolean> getDisableFragmentGetContextFix();
    }

    public static boolean a(Context context) {
        Object application = dagger.hilt.android.internal.Contexts.getApplication(context.getApplicationContext());
        Set<Boolean> flags = ((a_3) ((GeneratedComponent) application).generatedComponent()).getDisableFragmentGetContextFix();
        app.hilt.internal.Preconditions.checkState(flags.size() <= 1,
                "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        return !flags.isEmpty() && flags.iterator().next();
    }
}
