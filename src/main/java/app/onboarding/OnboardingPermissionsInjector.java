/*
 * Declares the single method HiltBaseFragment calls on first attach to inject an
 * OnboardingPermissionsFragment.
 */
package app.onboarding;

import com.belronex.passengerapp.presentation.screens.onboarding.permissions.OnboardingPermissionsFragment;

public interface OnboardingPermissionsInjector {
    void injectOnboardingPermissionsFragment(OnboardingPermissionsFragment fragment);
}
