package presentation.email

import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import app.result.Outcome

/** Asks for the verification mail again; a failure shows the error dialog. Resending is on again after. */
internal suspend fun ResendEmailCoroutine(viewModel: EmailViewModel) {
    if (viewModel.sendEmailVerificationUseCase.send() is Outcome.Failure) {
        viewModel.dialogEvents.postValue(Event(GenericDialogErrorEvent()))
    }
    viewModel.resendFieldState.postValue(viewModel.resendFieldState.value?.copy(isEnabled = true))
}
