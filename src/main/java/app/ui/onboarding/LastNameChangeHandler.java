package app.ui.onboarding;

import flow.StateHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LastNameChangeHandler
implements Function1 {
    public final OnboardingNameViewModel viewModel;

    public LastNameChangeHandler(OnboardingNameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object object) {
        String string2 = (String) object;
        Intrinsics.checkNotNullParameter(string2, "it");
        OnboardingNameViewModel viewModel = this.viewModel;
        viewModel.getClass();
        StateHolder stateHolder;
        Object value;
        // Retries until the state update is applied atomically
        do {
            stateHolder = viewModel.uiState;
        } while (!stateHolder.compareAndSet(value = stateHolder.getValue(), OnboardingNameState.copy((OnboardingNameState) value, null, false, string2, string2.length() == 0, null, false, 115)));
        // Called after the new state is published, so listeners see the last name already updated.
        viewModel.onStateChanged();
        return Unit.INSTANCE;
    }
}
