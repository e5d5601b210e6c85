/*
 * Reads the current booking from the gateway and, on success, passes it to the fare use case and
 * returns that result unchanged; a booking failure becomes a fixed AppError that drops the
 * underlying error.
 */
package app.fare.usecase

import app.fare.FetchFareUseCaseImpl
import app.fare2.Fare
import app.favourite.contract.FavouriteGateway
import error.AppError
import app.result.Result

class FetchCurrentBookingFareUseCase(
    private val currentBookingRepository: FavouriteGateway,
    private val fareRepository: FetchFareUseCaseImpl,
) {
    suspend fun fetchFare(): Result<Fare> {
        return when (val currentBooking = currentBookingRepository.currentState()) {
            is Result.SuccessResult -> fareRepository.fetchFare(currentBooking.data)
            is Result.ErrorResult -> Result.ErrorResult(AppError("Problem fetching booking information needed to calculate fare estimation"))
        }
    }
}
