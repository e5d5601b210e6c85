package app.booking.current2

import app.booking.AppLogger
import app.booking.state.BookingState
import app.favourite.contract.FavouriteGateway
import app.result.Result

class FetchCurrentInMemoryBookingUseCaseImpl(private val currentBookingRepository: FavouriteGateway) : FetchCurrentInMemoryBookingUseCase {


    override suspend fun getCurrentBookingFromMemory() = when (val result = currentBookingRepository.currentState()) {

        is Result.SuccessResult -> with(result.data) {
            // A booking without an id is not yet placed; once the server gave it an id it is placed.
            if (bookingId == null) BookingState.NotPlaced(this) else BookingState.Placed(this)
        }

        is Result.ErrorResult -> {
            // A failed lookup is logged and reported as NotFound rather than rethrown.
            AppLogger.w(this, "Booking not found in memory")
            BookingState.NotFound
        }
    }


}
