/*
 * Sends a currency tip for the booking held in memory. Only a placed booking that has an id, with
 * an amount accepted by isAmountValid, reaches the repository, and the repository's Outcome is
 * returned unchanged. Every other path returns Outcome.Failure without calling the repository.
 */
package app.booking.tip2

import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.state.BookingState
import app.booking4.BookingRepository
import app.pricing.estimate.FareEstimateSource
import app.result.Outcome
import app.tipping.DomainTip
import app.tipping.DomainUpdateQuateBexRequest
import app.monetary.TipType
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import error.AppError
import java.util.Locale
import validation.RangeValidator

class UpdateBookingCurrencyTipUseCase(
    private val tipValidator: RangeValidator,
    private val bookingRepository: BookingRepository,
    private val tipAmountProvider: FetchCurrentInMemoryBookingUseCase
) : FareEstimateSource {
    override suspend fun estimateFare(amount: Double): Outcome {
        // Only the language code of the device's default locale is passed on, for example "en",
        // and it is read once at the time of each call.
        val locale = Locale.getDefault().language
        return when (val bookingState = tipAmountProvider.getCurrentBookingFromMemory()) {
            is BookingState.Placed -> {
                // A placed booking without an id ends here with a failure, before the amount is
                // validated.
                val bookingId = bookingState.domainBooking.id ?: return Outcome.Failure(AppError("Missing booking id"))
                if (tipValidator.isAmountValid(amount)) {
                    val quateBexRequest = DomainUpdateQuateBexRequest(
                        bookingId = bookingId,
                        tip = DomainTip(
                            DomainMonetaryAmount(type = TipType.CURRENCY, amountAsType = amount)
                        )
                    )
                    // For a placed booking with an id, an amount of 5.0 that passes validation is
                    // sent unchanged as a CURRENCY tip of 5.0.
                    bookingRepository.updateQuateBex(quateBexRequest, locale)
                } else {
                    Outcome.Failure(AppError("Failed to update booking percentage tip"))
                }
            }

            is BookingState.NotFound,
            is BookingState.NotPlaced -> Outcome.Failure(AppError("Unable to update booking tip yet"))
        }
    }
}
