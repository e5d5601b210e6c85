package app.launcher;

import app.condition.Condition;

import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity;

/**
 * A condition that always reports enabled.
 */
public final class AlwaysEnabledLauncherFeature implements Condition {
    @Override
    public final boolean isEnabled() {
        // Reads the static field but does not use it.
        int defaultIndex = LauncherActivity.defaultIndex;
        return true;
    }
}
