/*
 * Counterpart of the not-placed saver for placed bookings. It sets the offer on a Placed booking,
 * saves it through currentBookingRepository and returns that save's Outcome. Every other state
 * fails without saving or logging.
 */
package zenvavel

import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.DomainBooking
import app.booking.domain.Offer
import app.booking.state.BookingState
import app.result.Outcome
import error.AppError

class SavePlacedZenvaVelUseCase(
    private val repository: FetchCurrentInMemoryBookingUseCase,
    private val offerRepository: CurrentBookingHolder
) : SaveZenvaVelUseCase {

    override suspend fun saveOffer(offer: Offer?): Outcome {
        val currentBookingState = repository.getCurrentBookingFromMemory()
        // Not-placed and not-found states both fail with the same message.
        return when (currentBookingState) {
            is BookingState.Placed -> {
                // The offer, null included, is assigned before the booking is passed to
                // saveBooking.
                currentBookingState.domainBooking.also { booking ->
                    booking.offer = offer
                }.let {
                    offerRepository.currentBookingRepository.saveBooking(it)
                }
            }
            else -> Outcome.Failure(AppError("Unable to fetch current booking offer"))
        }
    }
}
