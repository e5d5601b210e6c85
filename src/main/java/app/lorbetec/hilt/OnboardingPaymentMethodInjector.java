/*
 * Contract that the generated component is cast to, so the onboarding payment method fragment can
 * be injected on attach.
 */
package app.lorbetec.hilt;

import com.belronex.passengerapp.presentation.screens.onboarding.paymentmethod.OnboardingPaymentMethodFragment;

public interface OnboardingPaymentMethodInjector {
    void injectOnboardingPaymentMethod(OnboardingPaymentMethodFragment onboardingPaymentMethodFragment);
}
