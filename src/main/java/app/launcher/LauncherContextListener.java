/*
 * Injects the launcher activity's members when its context becomes available, by casting the
 * activity's component to LauncherActivityInjector.
 */
package app.launcher;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity;

public final class LauncherContextListener implements OnContextAvailableListener {
    public final LauncherActivity activity;

    public LauncherContextListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        LauncherActivity launcherActivity = this.activity;
        // The activity's injected flag is set before injecting, so any later context callback does
        // nothing.
        if (!launcherActivity.injected) {
            launcherActivity.injected = true;
            ((LauncherActivityInjector) launcherActivity.generatedComponent()).injectLauncherActivity(launcherActivity);
        }
    }
}
