/*
 * Reads the locally stored current booking and turns it into a BookingState. When the stored
 * booking has an id, it also fetches a fresh copy from the remote repository and passes it to the
 * local gateway through process. lookup always reads the local state first. Remote errors are
 * ignored, so the stored booking stays as it was.
 */
package app.currentbooking

import app.booking.state.BookingState
import app.booking4.BookingRepository
import app.favourite.contract.FavouriteGateway
import app.result.Result
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Returns the stored current booking and starts fetching its updated instance
 * from remote, which is then persisted.
 */
class FetchAndUpdateCurrentBookingAsyncUseCase(
        private val remoteRepository: BookingRepository,
        private val currentBookingRepository: FavouriteGateway
) : BookingLookup {

    override suspend fun lookup(forceFetch: Boolean): BookingState {
        return when (val result = currentBookingRepository.currentState()) {
            is Result.SuccessResult -> {
                val booking = result.data
                when (val active = booking.bookingId) {
                    null -> BookingState.NotPlaced(booking)
                    else -> {
                        // Kick off a fetch and update job.
                        coroutineScope {
                            // The fresh Job detaches this coroutine from coroutineScope, so lookup
                            // returns Placed without waiting for the fetch, and the fetch is not
                            // cancelled with the caller.
                            launch(Job()) {
                                fetchAndUpdateCurrentBooking(active, forceFetch)
                            }
                        }
                        BookingState.Placed(booking)
                    }
                }
            }
            else -> BookingState.NotFound
        }
    }

    private suspend fun fetchAndUpdateCurrentBooking(bookingId: String, forceFetch: Boolean) {
        // The device's default language is sent as the lang query, so the remote copy comes back
        // localised.
        val language = Locale.getDefault().language
        when (val booking = remoteRepository.getBooking(bookingId, language, forceFetch)) {
            is Result.SuccessResult -> {
                currentBookingRepository.process(booking.data)
            }
            is Result.ErrorResult -> {
            }
        }
    }
}
