package app.onboarding2;

import kotlinx.coroutines.Dispatchers;
import Gm.h_2;

import kotlin.Unit;

import androidx.lifecycle.q0_2;

import kotlin.jvm.functions.Function0;

/**
 * Sets the view state to 2 and launches SubmitTermsCoroutine in the view model's scope.
 */
public final class TermsLaunchLambda implements Function0 {

    public final OnboardingTermsViewModel viewModel;

    public TermsLaunchLambda(OnboardingTermsViewModel onboardingTermsViewModel) {
        this.viewModel = onboardingTermsViewModel;
    }

    @Override
    public final Object invoke() {
        OnboardingTermsViewModel viewModel = this.viewModel;

        // The state is set before the coroutine is launched, so observers see state 2 even if
        // submission fails.
        viewModel.setViewState(2);

        kotlinx.coroutines.CoroutineScope scope =
                q0_2.a(viewModel);
        // This dispatcher is read but unused; the launch uses Dispatchers.getIO().
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();

        h_2.b(
                scope,
                Dispatchers.getIO(),
                null,
                SubmitTermsCoroutineKt.submitTerms(viewModel),
                2);

        return Unit.INSTANCE;
    }
}
