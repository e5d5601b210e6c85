package app.onboarding2;

import Tk.G_2;

import kl.a_2;

/**
 * Reads the user id from the view model's repository and hands it to its analytics.
 */
public final class TermsAcceptLambda implements a_2 {

    public final OnboardingTermsViewModel viewModel;

    public TermsAcceptLambda(OnboardingTermsViewModel onboardingTermsViewModel) {
        this.viewModel = onboardingTermsViewModel;
    }

    @Override
    public final Object c() {
        // Assumes userRepository and analytics are set; a null user id is passed to logEvent as
        // is.
        OnboardingTermsViewModel viewModel = this.viewModel;

        String userId = viewModel.userRepository.getUserId();
        viewModel.analytics.logEvent(userId);
        return G_2.a;
    }
}
