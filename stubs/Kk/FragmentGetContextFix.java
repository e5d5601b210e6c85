package Kk;

import android.content.Context;

/** Stand-in for Hilt's FragmentGetContextFix under its own name in the short package. */
public final class FragmentGetContextFix extends app.hilt.context.ContextFixUtil {
    private FragmentGetContextFix() {
    }

    public static boolean a(Context context) {
        return a_2.a(context);
    }
}
