/*
 * Injection hook that LauncherContextListener casts the launcher activity's component to.
 */
package app.launcher;

import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity;

public interface LauncherActivityInjector {
    void injectLauncherActivity(LauncherActivity launcherActivity);
}
