/*
 * Stores an offer on the current booking only while that booking is not yet placed. It reads the
 * in-memory state, assigns the offer to the booking, then saves through the holder's
 * currentBookingRepository and returns that save's Outcome. A placed booking or any other state is
 * logged, when a logger exists, and becomes a Failure without saving.
 */
package zenvavel

import app.booking.appLogger
import app.booking.logTag
import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.DomainBooking
import app.booking.domain.Offer
import app.booking.state.BookingState
import app.result.Outcome
import error.AppError

class SaveNotPlacedZenvaVelUseCase(
    private val repository: FetchCurrentInMemoryBookingUseCase,
    private val offerRepository: CurrentBookingHolder
) : SaveZenvaVelUseCase {

    /**
     * A null offer is accepted and assigned as is, so the saved booking then has no offer.
     */
    override suspend fun saveOffer(offer: Offer?): Outcome {
        val currentBookingState = repository.getCurrentBookingFromMemory()
        return when (currentBookingState) {
            is BookingState.NotPlaced -> {
                // also assigns the offer and passes the same booking on to let, so the saved
                // booking carries the new offer.
                currentBookingState.domainBooking.also { booking ->
                    booking.offer = offer
                }.let {
                    offerRepository.currentBookingRepository.saveBooking(it)
                }
            }
            is BookingState.Placed -> {
                val tag = logTag(this)
                val logger = appLogger
                // With no appLogger set, logging is skipped but the Failure is still returned.
                if (logger != null) {
                    logger.prepare()
                    logger.sink.log(tag, "Unable to save offer for placed booking", null, null)
                }
                Outcome.Failure(AppError("Unable to save offer for placed booking"))
            }
            else -> {
                // Reached for states other than NotPlaced and Placed, such as NotFound; nothing is
                // saved.
                val tag = logTag(this)
                val logger = appLogger
                if (logger != null) {
                    logger.prepare()
                    logger.sink.log(tag, "Unable to fetch current booking offer", null, null)
                }
                Outcome.Failure(AppError("Unable to fetch current booking offer"))
            }
        }
    }
}
