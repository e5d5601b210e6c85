/*
 * Reads the current booking from the gateway and, if it has an id, fetches the full booking from
 * the repository in the device's language. The fetched booking is pushed back into the gateway and
 * reported as Placed.
 */
package app.currentbooking

import app.booking.domain.Booking
import app.booking.state.BookingState
import app.booking4.BookingRepository
import app.favourite.contract.FavouriteGateway
import app.result.Result
import java.util.Locale

class CurrentBookingLookup(
    private val lookup: BookingRepository,
    private val currentBookingRepository: FavouriteGateway,
) : BookingLookup {

    override suspend fun lookup(forceFetch: Boolean): BookingState {

        val current: Booking = when (val state = currentBookingRepository.currentState()) {
            is Result.SuccessResult -> state.data
            is Result.ErrorResult -> return BookingState.NotFound
        }

        // A booking without an id has not been placed yet, so no fetch happens and the locally
        // held booking is returned inside NotPlaced.
        val bookingId = current.bookingId ?: return BookingState.NotPlaced(current)
        val language = Locale.getDefault().language

        return when (val result = lookup.getBooking(bookingId, language, forceFetch)) {
            is Result.SuccessResult -> {
                // cache updated
                currentBookingRepository.process(result.data)

                BookingState.Placed(result.data)
            }

            is Result.ErrorResult -> {
                // A failed fetch reads as NotFound, the same as a failed gateway read.
                BookingState.NotFound
            }
        }
    }
}
