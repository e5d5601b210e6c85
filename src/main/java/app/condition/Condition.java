package app.condition;

import androidx.core.splashscreen.SplashScreen;

/**
 * A condition the splash screen is kept on screen by: while it is enabled, the launcher's splash
 * stays.
 */
public interface Condition extends SplashScreen.KeepOnScreenCondition {
    boolean isEnabled();

    @Override
    default boolean shouldKeepOnScreen() {
        return isEnabled();
    }
}
