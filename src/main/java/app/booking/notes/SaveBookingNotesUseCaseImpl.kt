/*
 * Validates notes typed in the UI and stores them on a booking that has not been placed yet,
 * returning an Outcome.
 */
package app.booking.notes

import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.state.BookingState
import app.result.Outcome
import validation.StringPredicate

class SaveBookingNotesUseCaseImpl constructor(
    private val validateString: StringPredicate,
    private val fetchCurrentBooking: FetchCurrentInMemoryBookingUseCase,
    private val bookingSubmitter: CurrentBookingHolder,
) {

    suspend operator fun invoke(
        stringFromUI: String?
    ): Outcome {
        // Null input fails at once, before any validation or lookup.
        return if (stringFromUI == null) Outcome.Failure()
        else {
            // Surrounding whitespace is removed before validation, so "  ring bell  " is checked
            // and saved as "ring bell".
            val notesValidated = stringFromUI.trim()
            if (!validateString.isAllowed(notesValidated)) Outcome.Failure()
            else {
                fetchCurrentBooking.getCurrentBookingFromMemory()
                    .let { currentBooking ->
                        if (currentBooking !is BookingState.NotPlaced) Outcome.Failure()
                        else {
                            currentBooking
                                .domainBooking
                                .let { domainBooking ->
                                    domainBooking.notes = notesValidated
                                    // The notes are set on the domain booking object before this
                                    // call, and the call's result is returned as the Outcome.
                                    bookingSubmitter.currentBookingRepository.save(domainBooking)
                                }
                        }
                    }
            }
        }

    }
}
