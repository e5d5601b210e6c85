/*
 * Sends a percentage tip for the booking held in memory, following the same path as the currency
 * tip use case. The differences are that it checks the amount with isCountValid and marks the tip
 * as PERCENTAGE. A booking that is not found or not placed, a missing booking id, or a rejected
 * amount each return Outcome.Failure without calling the repository.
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

class UpdateBookingPercentageTipUseCase(
    private val tipValidator: RangeValidator,
    private val bookingRepository: BookingRepository,
    private val tipAmountProvider: FetchCurrentInMemoryBookingUseCase
) : FareEstimateSource {
    override suspend fun estimateFare(amount: Double): Outcome {
        // Only the language code of the device's default locale, such as "en", is sent with the
        // request, and it is read afresh on every call.
        val locale = Locale.getDefault().language
        return when (val bookingState = tipAmountProvider.getCurrentBookingFromMemory()) {
            is BookingState.Placed -> {
                // The id check comes before validation, so a placed booking with no id fails even
                // when the amount would be valid.
                val bookingId = bookingState.domainBooking.id ?: return Outcome.Failure(AppError("Missing booking id"))

                // The whole numbers on either side of the amount are both validated, so 14.9 is
                // checked as 14 and 15 while 14.9 is still what gets sent.
                if(tipValidator.isCountValid(amount)) {
                    val quateBexRequest = DomainUpdateQuateBexRequest(
                        bookingId = bookingId,
                        tip = DomainTip(
                            DomainMonetaryAmount(type = TipType.PERCENTAGE, amountAsType = amount)
                        )
                    )
                    // For example, 15.0 accepted by the check is sent as a PERCENTAGE tip of 15.0,
                    // and the repository's Outcome becomes the result.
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
