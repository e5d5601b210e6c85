package app.lorbetec.hilt;

import Tk.G_2;

/**
 * No-arg callback that always turns loading on; nothing here turns it off.
 */
public final class SetLoadingLambda implements kl.a_2 {
    public final OnboardingPaymentMethodViewModel viewModel;

    public SetLoadingLambda(OnboardingPaymentMethodViewModel onboardingPaymentMethodViewModel) {
        this.viewModel = onboardingPaymentMethodViewModel;
    }

    @Override
    public final Object c() {
        this.viewModel.setLoading(true);
        return G_2.a;
    }
}
