/*
 * Saves validated custom fields onto the in-memory booking, but only while its state is NotPlaced.
 * It reads that state, validates the fields, sets them on the booking and hands the booking to the
 * save call reached through the holder, returning that call's Outcome. Any other state, or failed
 * validation, returns a Failure.
 */
package app.obnotix

import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.state.BookingState
import app.result.Outcome
import domain.form.DomainFields
import error.AppError
import validation.FieldValidator

class ObnoTixUseCaseImpl(
    private val bookingRepository: FetchCurrentInMemoryBookingUseCase,
    private val fieldsRepository: CurrentBookingHolder,
    private val fieldValidator: FieldValidator,
) {

    suspend fun obnoTix(
        fields: DomainFields
    ): Outcome {
        return when (val bookingResult = bookingRepository.getCurrentBookingFromMemory()) {
            is BookingState.NotPlaced -> {
                if (fieldValidator.validate(fields)) {
                    // apply sets the fields on the booking object taken from the state and returns
                    // that same object, so no copy is made here.
                    val updatedBooking = bookingResult.domainBooking.apply {
                        this.customFields = fields
                    }
                    fieldsRepository.currentBookingRepository.saveBooking(updatedBooking)
                } else {
                    Outcome.Failure(
                        AppError(
                            message = "Error validating fields"
                        )
                    )
                }
            }
            else -> {
                Outcome.Failure(
                    AppError(
                        message = "Unable to save custom fields for current booking"
                    )
                )
            }
        }
    }
}
