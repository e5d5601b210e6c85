package app.booking.fee

import android.app.Application
import app.R
import app.favourites.CurrencyAmountFormatter
import com.belronex.core.domain.model.booking.DomainBookingPricing

/**
 * Explains the fees that a booking's pricing carries: one message for each fee it names, its
 * receipt label and its amount.
 */
class BookingFeeMapper(private val application: Application) {

    fun buildFeeMessages(pricing: DomainBookingPricing): List<FeeMessage> {
        val formatter = CurrencyAmountFormatter(application)
        val currencyCode = pricing.currencyCode ?: ""
        fun message(label: Int, amount: Double?) =
            amount?.let { FeeMessage(application.getString(label), formatter.format(it, currencyCode)) }
        return listOfNotNull(
            message(R.string.receipt_taxes_and_fees, pricing.bookingFees?.currencyAmount),
            message(R.string.receipt_toll_fees, pricing.additionalFees),
            message(R.string.receipt_cancellation_fees, pricing.cancellationFees),
            message(R.string.receipt_noshow_fees, pricing.noShowFee),
        )
    }
}
