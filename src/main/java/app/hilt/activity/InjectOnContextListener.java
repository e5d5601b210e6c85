/*
 * Listener that injects its SettingsActivity through the activity's generated component once a
 * context is available.
 */
package app.hilt.activity;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectOnContextListener implements OnContextAvailableListener {
    public final SettingsActivity activity;

    public InjectOnContextListener(SettingsActivity injectingActivity) {
        this.activity = injectingActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SettingsActivity injectingActivity = this.activity;
        // Inject only once, on the first context that becomes available
        if (!injectingActivity.injected) {
            // The flag is set before inject runs, so a nested context callback during injection
            // cannot inject again.
            injectingActivity.injected = true;
            ((ActivityInjector) injectingActivity.generatedComponent()).inject(injectingActivity);
        }
    }
}
