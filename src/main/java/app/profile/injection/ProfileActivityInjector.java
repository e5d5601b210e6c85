/*
 * Declares one method that takes the ProfileActivity to inject into.
 */
package app.profile.injection;

import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity;

public interface ProfileActivityInjector {
    void inject(ProfileActivity profileActivity);
}
