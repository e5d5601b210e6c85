/*
 * Runs the submit step of onboarding name entry as a suspend function, so it must be called from a
 * coroutine. It sets the loading state to 2 and waits one second before validating. Valid input is
 * turned into a DomainUser and passed to the update use case. The outcome then either moves to the
 * next step or shows an error dialog and tracks a failure event.
 */
package app.ui.onboarding

import analytics.events3.EnterNameFailedEvent
import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import app.result.Outcome
import domain.user.DomainUser
import kotlinx.coroutines.delay

internal suspend fun OnSubmitCoroutine(viewModel: OnboardingNameViewModel) {
    viewModel.updateLoadingState(2)
    delay(1000)
    // If validation fails, the loading state is reset to 0 and the function returns here.
    if (!viewModel.validateInput()) {
        viewModel.updateLoadingState(0)
        return
    }
    // Each field is trimmed before use, so "  Ann " is sent as "Ann".
    val user = viewModel.uiState.let { flow ->
        DomainUser(
            firstName = flow.value.firstName.trim(),
            lastName = flow.value.lastName.trim(),
            email = flow.value.email.trim(),
        )
    }
    // On Empty the loading state is not reset here. Only the Failure branch sets it back to 0.
    when (val result = viewModel.updateUserUseCase.validateAndContinue(user, null)) {
        is Outcome.Empty -> viewModel.navigator.navigateToNextStep()

        is Outcome.Failure -> {
            // show modal error
            viewModel.dialogEvents.postValue(Event(GenericDialogErrorEvent()))
            viewModel.updateLoadingState(0)
            viewModel.analytics.track(EnterNameFailedEvent)
        }
    }
}
