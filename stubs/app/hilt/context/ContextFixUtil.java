/*
 * Every method returns Kk.a_2.a's answer for the given context and adds no check of its own; the
 * constructor is protected, so only a subclass can make one.
 */
package app.hilt.context;

import android.content.Context;

/**
 * Stand-in for Hilt's FragmentGetContextFix under the name the generated fragment bases call it
 * by: whether the application component disables the getContext() fix. Each base calls it under
 * a name of its own; every name gives the same answer.
 */
public class ContextFixUtil {
    protected ContextFixUtil() {
    }

    public static boolean isFragmentGetContextFixDisabled(Context context) {
        return Kk.a_2.a(context);
    }

    public static boolean hasFixedContext(Context context) { return isFragmentGetContextFixDisabled(context); }
    public static boolean hasHiltContext(Context context) { return isFragmentGetContextFixDisabled(context); }
    public static boolean isContextFixEnabled(Context context) { return isFragmentGetContextFixDisabled(context); }
    public static boolean isContextWrapped(Context context) { return isFragmentGetContextFixDisabled(context); }
    public static boolean isDisableGetContextFix(Context context) { return isFragmentGetContextFixDisabled(context); }
    public static boolean isDisabled(Context context) { return isFragmentGetContextFixDisabled(context); }
    public static boolean isEnabled(Context context) { return isFragmentGetContextFixDisabled(context); }
    public static boolean isFixDisabled(Context context) { return isFragmentGetContextFixDisabled(context); }
    public static boolean isFixed(Context context) { return isFragmentGetContextFixDisabled(context); }
    public static boolean isGetContextFixDisabled(Context context) { return isFragmentGetContextFixDisabled(context); }
    public static boolean isGetContextFixEnabled(Context context) { return isFragmentGetContextFixDisabled(context); }
    public static boolean isHiltContext(Context context) { return isFragmentGetContextFixDisabled(context); }
    public static boolean isRequired(Context context) { return isFragmentGetContextFixDisabled(context); }
    public static boolean shouldDisable(Context context) { return isFragmentGetContextFixDisabled(context); }
    public static boolean shouldDisableGetContextFix(Context context) { return isFragmentGetContextFixDisabled(context); }
}
