package app.ui.onboarding;

import kotlinx.coroutines.BuildersKt;
import coroutines.MainDispatchers;

import scheduling.DispatcherConstants;
import scheduling.DispatcherGroup;

import kotlin.Unit;

import androidx.lifecycle.q0_2;

import kotlin.jvm.functions.Function0;

import scope.CoroutineScopeOwner;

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
        CoroutineScopeOwner coroutineScopeOwner = q0_2.a(viewModel);
        DispatcherGroup dispatcherGroup = MainDispatchers.DEFAULT;
        // Submission runs on the IO dispatcher, off the main thread; the call returns straight
        // away, before the submit has finished.
        BuildersKt.launch(coroutineScopeOwner, DispatcherConstants.IO, null, new OnSubmitCoroutine(viewModel, null), 2);
        return Unit.INSTANCE;
    }
}
