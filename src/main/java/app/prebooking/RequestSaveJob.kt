/*
 * Maps the result of bookingPriceUseCase.updateBooking to UI state. Every branch except
 * BookingPaymentRequiresActionError clears the save button's loading flag and posts exactly one
 * dialog event. Every failing branch except that one also calls showError. When the error has no
 * displayMessage, each dialog falls back to a fixed local event; otherwise it shows the backend
 * text. BookingConfirmed instead posts no dialog and calls navigateBack and then onCancelBooking.
 */
package app.prebooking

import booking.result.BookingResult
import app.core.Event
import app.dialog.events.DefaultCancelEvent
import app.dialog.events.DefaultConfirmEvent
import app.dialog.events.DefaultOkEvent
import app.dialog.events.GenericDialogErrorEventMessageFromBE
import app.dialog.events.GenericDialogErrorEvent
import app.dialog.events.NoCoverageDispatchError
import app.dialog.events.BookingCountValidationError
import app.dialog.events.BookingDateValidationError

internal suspend fun EditPrebookingViewModel.requestSave() {
    when (val result = bookingPriceUseCase.updateBooking()) {
        is BookingResult.BookingConfirmed -> {
            // postValue is allowed from any thread; copy changes only isLoading, and if the
            // current value is null, null is posted.
            saveButtonState.postValue(saveButtonState.value?.copy(isLoading = false))
            navigateBack()
            onCancelBooking()
        }
        is BookingResult.BookingCountValidationError -> {
            saveButtonState.postValue(saveButtonState.value?.copy(isLoading = false))
            showError()
            val err = result.error
            // The tracking hook is not called here; its reference travels with the dialog event.
            val ref = ::onBookingValidationErrorDialogShown
            // Example: a null error or a null displayMessage gives the fixed
            // BookingCountValidationError, while a non-null message gives the backend dialog, so
            // err is never null in that branch.
            val evt = if (err?.displayMessage == null) {
                BookingCountValidationError(ref)
            } else {
                GenericDialogErrorEventMessageFromBE(err, ref)
            }
            messageEvents.postValue(Event(evt))
        }
        is BookingResult.BookingDateValidationError -> {
            saveButtonState.postValue(saveButtonState.value?.copy(isLoading = false))
            showError()
            val err = result.error
            val ref = ::onBookingValidationErrorDialogShown
            val evt = if (err?.displayMessage == null) {
                BookingDateValidationError(ref)
            } else {
                GenericDialogErrorEventMessageFromBE(err, ref)
            }
            messageEvents.postValue(Event(evt))
        }
        is BookingResult.BookingDispatchError -> {
            saveButtonState.postValue(saveButtonState.value?.copy(isLoading = false))
            showError()
            val err = result.error
            val ref = ::trackNoCoverageErrorShown
            val evt = if (err?.displayMessage == null) {
                NoCoverageDispatchError(ref)
            } else {
                GenericDialogErrorEventMessageFromBE(err, ref)
            }
            messageEvents.postValue(Event(evt))
        }
        is BookingResult.DuplicateBookingError -> {
            saveButtonState.postValue(saveButtonState.value?.copy(isLoading = false))
            showError()
            val err = result.error
            val evt = if (err?.displayMessage == null) {
                // The duplicate, too-soon, too-far and pre-auth branches pass no tracking
                // reference with their dialog.
                DefaultConfirmEvent()
            } else {
                GenericDialogErrorEventMessageFromBE(err)
            }
            messageEvents.postValue(Event(evt))
        }
        is BookingResult.BookingPaymentRequiresActionError -> {
            // The button stays loading here, and if booking is null the save ends with no event
            // and no showError.
            result.booking?.let { authorisePayment(it) }
        }
        is BookingResult.PickupTimeUpdateTooSoonError -> {
            saveButtonState.postValue(saveButtonState.value?.copy(isLoading = false))
            val err = result.error
            val evt = if (err?.displayMessage == null) {
                DefaultCancelEvent()
            } else {
                GenericDialogErrorEventMessageFromBE(err)
            }
            messageEvents.postValue(Event(evt))
            // In both pickup-time branches showError comes after the event is posted, the reverse
            // of the other failing branches.
            showError()
        }
        is BookingResult.PickupTimeUpdateTooFarIntoTheFutureError -> {
            saveButtonState.postValue(saveButtonState.value?.copy(isLoading = false))
            val err = result.error
            val evt = if (err?.displayMessage == null) {
                DefaultConfirmEvent()
            } else {
                GenericDialogErrorEventMessageFromBE(err)
            }
            messageEvents.postValue(Event(evt))
            showError()
        }
        is BookingResult.PreAuthAmountTooLargeError -> {
            saveButtonState.postValue(saveButtonState.value?.copy(isLoading = false))
            showError()
            val err = result.error
            val evt = if (err?.displayMessage == null) {
                DefaultOkEvent()
            } else {
                GenericDialogErrorEventMessageFromBE(err)
            }
            messageEvents.postValue(Event(evt))
        }
        else -> {
            showError()
            messageEvents.postValue(Event(GenericDialogErrorEvent(null)))
            saveButtonState.postValue(saveButtonState.value?.copy(isLoading = false))
        }
    }
}
