package app.onboardingflow;

import com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity;

/**
 * Implemented by the component; fills the onboarding activity's dependencies.
 */
public interface OnboardingActivityInjector {
    void injectOnboarding(OnboardingActivity onboardingActivity);
}
