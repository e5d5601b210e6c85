/*
 * Injects a LoginActivity's dependencies once its context is available, by casting the host's
 * generated component to LoginInjector and calling inject with the host.
 */
package app.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belronex.passengerapp.presentation.screens.login.LoginActivity;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final LoginActivity activity;

    public ActivityInjectionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final LoginActivity host = activity;
        // The injected flag is set before the inject call, so a repeat context callback injects at
        // most once.
        if (!host.injected) {
            host.injected = true;
            ((LoginInjector) host.generatedComponent()).inject(host);
        }
    }
}
