/*
 * Stores new last-name text in the view model's screen state, copying every other field unchanged
 * and setting the last-name error whenever the text is empty, then calls onStateChanged.
 */
package app.ui.onboarding;

import kotlinx.coroutines.flow.MutableStateFlow;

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
        // A null text fails here, before any state is read.
        Intrinsics.checkNotNullParameter(string2, "it");
        OnboardingNameViewModel viewModel = this.viewModel;
        viewModel.getClass();
        MutableStateFlow<OnboardingScreenState> stateHolder;
        OnboardingScreenState state;
        // Retries until the state update is applied atomically
        do {
            stateHolder = viewModel.getUiState();
        } while (!stateHolder.compareAndSet(state = stateHolder.getValue(), state.copy(state.getFirstName(), state.getFirstNameError(), string2, string2.length() == 0, state.getEmail(), state.getEmailError(), state.isContinueButtonEnabled())));
        viewModel.onStateChanged();
        return Unit.INSTANCE;
    }
}
