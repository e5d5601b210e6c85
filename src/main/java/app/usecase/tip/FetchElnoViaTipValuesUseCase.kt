/*
 * Produces tip options for the booking held in memory. It takes the tip type from the booking's
 * monetary amount and asks TipCalculator for values of that type. Placed and not-placed bookings
 * are treated the same. A missing booking, tip, amount or type, or a calculator failure, gives an
 * ErrorResult.
 */
package app.usecase.tip

import app.booking.domain.Booking2
import app.booking.state.BookingState
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import error.AppError
import app.result.Result
import tipcalculation.TipCalculator
import app.tipping.DomainTip

class FetchElnoViaTipValuesUseCase(
    private val bookingRepository: FetchCurrentInMemoryBookingUseCase,
    private val calculator: TipCalculator
) : SuspendAction<Result<List<DomainTip>>> {

    override suspend operator fun invoke(): Result<List<DomainTip>> {
        return when (val currentBooking = bookingRepository.getCurrentBookingFromMemory()) {
            is BookingState.Placed -> getTipFromBooking(currentBooking.domainBooking)
            is BookingState.NotPlaced -> getTipFromBooking(currentBooking.domainBooking)
            is BookingState.NotFound -> Result.ErrorResult(AppError("Could not fetch current booking"))
        }
    }

    suspend fun getTipFromBooking(booking: Booking2): Result<List<DomainTip>> {
        val tip = booking.tip?.monetaryAmount

        // The inner return leaves the function directly, so the elvis fallback runs only when the
        // chain to the tip type is null.
        return tip?.type?.let { tipType ->
            val tipResult = calculator.getValuesForType(tipType)

            return when (tipResult) {
                is Result.SuccessResult -> tipResult
                is Result.ErrorResult -> {
                    Result.ErrorResult(AppError("Problem fetching tip options"))
                }
            }
        } ?: Result.ErrorResult(AppError("No booking tip set"))
    }
}
