package app.di.modules;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The restart-flag mapping of composable restarts, under the names its callers use; it hands on to
 * Compose's updateChangedFlags.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int markChanged(int flags) {
        return updateChangedFlags(flags);
    }

    public static int d(int flags) {
        return updateChangedFlags(flags);
    }
}
