/*
 * Asks googlePayPromptUseCase whether to prompt, treating an error result as no. If it should
 * prompt, it posts a native-pay dialog event on analyticsEvents and then calls process(true). The
 * dialog's callbacks are bound references to the view model's handlers.
 */
package app.booking.offer

import app.core.Event
import app.dialog.events.NativePayPromptDialogEvent
import app.result.Result

internal suspend fun OfferViewModel.showGooglePayDialogIfNeeded() {
    val shouldShow = googlePayPromptUseCase.shouldShow()
    val shouldDisplay = when (shouldShow) {
        is Result.SuccessResult -> shouldShow.data
        is Result.ErrorResult -> false
    }
    if (shouldDisplay) {
        val onAccept = this::onNativePayDialogAccepted
        val onDismissShown = this::onNativePayDialogDismissed
        val onShown = this::onNativePayDialogShown
        // Negative action, dismiss and cancel all go to onNativePayDialogDismissed, so that
        // handler cannot tell which of them closed the dialog.
        val onCompleted = this::onNativePayDialogDismissed
        val onCancelled = this::onNativePayDialogDismissed
        val event = NativePayPromptDialogEvent(
            positiveAction = onAccept,
            negativeAction = onDismissShown,
            onShownCallback = onShown,
            onDismiss = onCompleted,
            onCancel = onCancelled
        )
        analyticsEvents.postValue(Event(event))
        // This runs right after posting, before the dialog has been shown or answered.
        googlePayPromptUseCase.process(true)
    }
}
