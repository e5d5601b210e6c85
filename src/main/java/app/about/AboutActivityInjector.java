/*
 * Declares the hook that fills an AboutActivity's dependencies on request.
 */
package app.about;

import com.belronex.passengerapp.presentation.screens.about.presentation.AboutActivity;

public interface AboutActivityInjector {
    void inject(AboutActivity aboutActivity);
}
