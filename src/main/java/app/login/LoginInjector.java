/*
 * Injection entry point that ActivityInjectionListener gets by casting the activity's generated
 * component.
 */
package app.login;

import com.belronex.passengerapp.presentation.screens.login.LoginActivity;

public interface LoginInjector {
    void inject(LoginActivity activity);
}
