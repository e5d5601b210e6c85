/*
 * Injection entry point that InjectableFragment calls once to fill a UserProfileFragment's
 * dependencies.
 */
package app.profile;

import com.belronex.passengerapp.presentation.screens.profile.presentation.userprofile.UserProfileFragment;

public interface UserProfileInjector {
    void injectUserProfile(UserProfileFragment userProfileFragment);
}
