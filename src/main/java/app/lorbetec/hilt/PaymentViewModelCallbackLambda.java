/*
 * No-argument callback that calls onSkip on the stored onboarding payment method view model, then
 * returns Unit.
 */
package app.lorbetec.hilt;

import kotlin.Unit;

public final class PaymentViewModelCallbackLambda implements kotlin.jvm.functions.Function0 {
    public final OnboardingPaymentMethodViewModel viewModel;

    public PaymentViewModelCallbackLambda(OnboardingPaymentMethodViewModel onboardingPaymentMethodViewModel) {
        this.viewModel = onboardingPaymentMethodViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onSkip();
        return Unit.INSTANCE;
    }
}
