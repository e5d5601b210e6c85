/*
 * Cancels the booking by reference. An empty outcome restores the original booking, if there is
 * one, as the current booking and then calls onAddVia. A failure posts a generic error dialog
 * event instead.
 */
package app.prebooking

import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import app.result.Outcome

internal suspend inline fun EditPrebookingViewModel.cancelBooking(bookingReference: String) {
    when (val result = cancelBookingUseCase.invoke(bookingReference)) {
        is Outcome.Empty -> {
            originalBooking?.let { bookingUpdateUseCase.currentBookingRepository.save(it) }
            onAddVia()
        }

        is Outcome.Failure -> {
            messageEvents.postValue(Event(GenericDialogErrorEvent()))
        }
    }
}
