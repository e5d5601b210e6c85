/*
 * Cancels a booking through the use case. On success it dismisses the authorization dialog and
 * tracks a cancel event; on failure it posts a generic error dialog event.
 */
package app.prebooking

import analytics.events.PrebookCancelSelectedEvent
import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import app.result.Outcome
import app.ui.common.trackEvent

internal suspend fun PrebookingPaymentAuthorizationViewModel.cancelBookingCoroutine(bookingId: String) {
    when (cancelBookingUseCase(id = bookingId)) {
        Outcome.Empty -> {
            dialogController.dismiss()
            navigationHelper.trackEvent(PrebookCancelSelectedEvent)
        }
        is Outcome.Error -> {
            messageEvents.postValue(
                Event(
                    GenericDialogErrorEvent()
                )
            )
        }
    }
}
