package app.ui.onboarding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class OnboardingNameSubmitAction
implements Function0 {
    public final OnboardingNameViewModel viewModel;

    public OnboardingNameSubmitAction(OnboardingNameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        OnboardingNameViewModel viewModel = this.viewModel;
        viewModel.getClass();
        // Launched in the view model's own scope, so the submit is cancelled when the view model
        // is cleared.
        // Submission runs on the IO dispatcher, off the main thread; the call returns straight
        // away, before the submit has finished.
        viewModel.submit();
        return Unit.INSTANCE;
    }
}
