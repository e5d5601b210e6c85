/*
 * Injects an AboutActivity's dependencies the first time its context becomes available, using the
 * activity's shared injected flag.
 */
package app.about;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.about.presentation.AboutActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AboutInjectListener implements OnContextAvailableListener {
    public final AboutActivity activity;

    public AboutInjectListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (this.activity.injected) {
            return;
        }
        // The flag is set before inject, so a repeated callback, or one that arrives during
        // injection, returns early.
        this.activity.injected = true;
        ((AboutActivityInjector) this.activity.generatedComponent()).inject(this.activity);
    }
}
