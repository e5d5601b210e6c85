/*
 * No-argument callback that turns the stored view model's loading state on by passing true to
 * setLoading; it never turns it off.
 */
package app.lorbetec.hilt;

import kotlin.Unit;

public final class SetLoadingLambda implements kotlin.jvm.functions.Function0 {
    public final OnboardingPaymentMethodViewModel viewModel;

    public SetLoadingLambda(OnboardingPaymentMethodViewModel onboardingPaymentMethodViewModel) {
        this.viewModel = onboardingPaymentMethodViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.setLoading(true);
        return Unit.INSTANCE;
    }
}
