/*
 * A Condition whose isEnabled answer is true on every call.
 */
package app.launcher;

import app.condition.Condition;

public final class AlwaysEnabledLauncherFeature implements Condition {
    @Override
    public final boolean isEnabled() {
        return true;
    }
}
