package app.onboarding2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Reads the user id from the view model's repository and hands it to its analytics.
 */
public final class TermsAcceptLambda implements Function0 {

    public final OnboardingTermsViewModel viewModel;

    public TermsAcceptLambda(OnboardingTermsViewModel onboardingTermsViewModel) {
        this.viewModel = onboardingTermsViewModel;
    }

    @Override
    public final Object invoke() {
        // Assumes userRepository and analytics are set; a null user id is passed to logEvent as
        // is.
        OnboardingTermsViewModel viewModel = this.viewModel;

        String userId = viewModel.userRepository.getUserId();
        viewModel.analytics.logEvent(userId);
        return Unit.INSTANCE;
    }
}
