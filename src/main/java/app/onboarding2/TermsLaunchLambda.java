package app.onboarding2;

import Tk.G_2;

import kl.a_2;

/**
 * Sets the view state to 2 and launches SubmitTermsCoroutine in the view model's scope.
 */
public final class TermsLaunchLambda implements a_2 {

    public final OnboardingTermsViewModel viewModel;

    public TermsLaunchLambda(OnboardingTermsViewModel onboardingTermsViewModel) {
        this.viewModel = onboardingTermsViewModel;
    }

    @Override
    public final Object c() {
        OnboardingTermsViewModel viewModel = this.viewModel;

        // The state is set before the coroutine is launched, so observers see state 2 even if
        // submission fails.
        viewModel.setViewState(2);

        kotlinx.coroutines.CoroutineScope scope =
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);

        kotlinx.coroutines.BuildersKt.launch(
                scope,
                kotlinx.coroutines.Dispatchers.getIO(),
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                SubmitTermsCoroutineKt.submitTerms(viewModel));

        return G_2.a;
    }
}
