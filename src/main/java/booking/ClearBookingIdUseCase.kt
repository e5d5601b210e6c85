/*
 * Logs the call, then has the FavouriteGateway clear its stored booking id; returns nothing.
 */
package booking

import app.booking.AppLogger
import app.favourite.contract.FavouriteGateway

class ClearBookingIdUseCase(
    private val currentBookingRepository: FavouriteGateway,
) {
    suspend fun clear() {
        AppLogger.info("ClearBookingIdUseCase", "clearBookingId")
        currentBookingRepository.clearBookingId()
    }
}
