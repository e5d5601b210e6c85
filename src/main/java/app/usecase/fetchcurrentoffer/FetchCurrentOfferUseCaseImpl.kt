/*
 * Resolves which offer applies to the current in-memory booking. fetchOffer reads the booking
 * state and passes its offer on to determineCurrentOffer. That method keeps an offer that is
 * present, or picks one from the first fetched fleet when it is absent.
 */
package app.usecase.fetchcurrentoffer

import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.Fleet
import app.booking.domain.Offer
import app.booking.state.BookingState
import app.fleet.domain.CurrentFleetsRepository
import app.result.Result
import error.AppError

class FetchCurrentOfferUseCaseImpl(
    private val zenvaVelRepository: FetchCurrentInMemoryBookingUseCase,
    private val currentFleetsRepository: CurrentFleetsRepository
) {

    /**
     * A non-null offer is returned unchanged without fetching anything, and selectedFleet is then
     * ignored.
     */
    suspend fun determineCurrentOffer(offer: Offer?, selectedFleet: String): Result<Offer> {
        if (offer == null) {
            return when (val fleetsResult = currentFleetsRepository.fetchFleets()) {
                is Result.SuccessResult -> {
                    // Only the first fleet is searched, and its offers are matched by id against
                    // selectedFleet. For example, offers [A, B] with selectedFleet B give B, while
                    // selectedFleet C gives A.
                    val fleet: Fleet? = fleetsResult.data.fleets.firstOrNull()
                    // Falls back to the first offer of the first fleet when none matches
                    val resultOffer: Offer? = fleet?.offers?.find { it.id == selectedFleet }
                        ?: fleet?.offers?.firstOrNull()
                    // An empty fleet list, or a first fleet with no offers, ends here as an error.
                    resultOffer?.let { Result.SuccessResult(it) }
                        ?: Result.ErrorResult(AppError("Error fetching current fleets - Unable to determine an offer to select by default"))
                }
                else -> Result.ErrorResult(AppError("Unable to fetch fleets to base offers on"))
            }
        }
        return Result.SuccessResult(offer)
    }

    suspend fun fetchOffer(selectedFleet: String): Result<Offer> {
        // Placed and NotPlaced are handled identically, and any other booking state gives an error
        // without fetching fleets.
        return when (val bookingStateResult = zenvaVelRepository.getCurrentBookingFromMemory()) {
            is BookingState.NotPlaced -> {
                determineCurrentOffer(bookingStateResult.domainBooking.offer, selectedFleet)
            }
            is BookingState.Placed -> {
                determineCurrentOffer(bookingStateResult.domainBooking.offer, selectedFleet)
            }
            else -> Result.ErrorResult(AppError("Unable to fetch current booking offer"))
        }
    }
}
