/*
 * Component contract that injects dependencies into an OnboardingNameFragment instance.
 */
package app.ui.onboarding;

import com.belronex.passengerapp.presentation.screens.onboarding.names.OnboardingNameFragment;

public interface OnboardingNameInjector {
    void inject(OnboardingNameFragment fragment);
}
