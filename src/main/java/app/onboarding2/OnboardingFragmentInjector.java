package app.onboarding2;

import com.belronex.passengerapp.presentation.screens.onboarding.tc.OnboardingTermsAndConditionsFragment;

/**
 * Onboarding fragment injector surface for the terms-and-conditions fragment.
 */
public interface OnboardingFragmentInjector {

    /** Inject the OnboardingTermsAndConditionsFragment */
    void injectTermsFragment(OnboardingTermsAndConditionsFragment fragment);
}
