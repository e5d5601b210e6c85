/*
 * Sets the furthest bookable date from the user's payment method. Cash, a business-solution method
 * and a failed fetch give no limit; any other method caps booking at 30 days from now.
 */
package booking3

import app.result.Result
import app.parcel.BusinessSolutionPaymentMethod
import app.parcel.CashMethod
import paymentmethod.fallback.PaymentMethodFetcher as PaymentMethodRepository
import java.time.ZonedDateTime

class GetMaxBookingDateUseCase(private val repository: PaymentMethodRepository) {

    /**
     * Always returns success, so a fetch error only removes the limit and never reaches the
     * caller.
     */
    suspend fun getMaxDate(): Result<ZonedDateTime?> {
        val date = when (hasMaxDate()) {
            true -> ZonedDateTime.now().plusDays(30)
            false, null -> null
        }
        return Result.SuccessResult(date)
    }

    /**
     * Returns three states: null when the fetch fails, false for cash or business-solution, and
     * true for every other method.
     */
    private suspend fun hasMaxDate(): Boolean? {
        val info = repository.fetchPaymentMethod()
            .let { result ->
                when (result) {
                    is Result.SuccessResult -> result.data
                    is Result.ErrorResult -> null
                }
            }
        return if (info == null) {
            null
        } else {
            info !is CashMethod && info !is BusinessSolutionPaymentMethod
        }
    }
}
