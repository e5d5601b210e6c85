package app.login;

import androidx.activity.ComponentActivity;

import com.belronex.passengerapp.presentation.screens.login.LoginActivity;

/**
 * Injects the login activity once, when its context first becomes available.
 */
public final class ActivityInjectionListener implements f.b_2 {
    public final LoginActivity activity;

    public ActivityInjectionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ComponentActivity context) {
        final LoginActivity host = activity;
        // The injected flag makes repeated context callbacks skip injection.
        if (!host.injected) {
            host.injected = true;
            ((LoginInjector) host.a()).inject(host);
        }
    }
}
