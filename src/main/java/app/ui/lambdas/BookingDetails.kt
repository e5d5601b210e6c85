package app.ui.lambdas

import androidx.lifecycle.AndroidViewModel
import app.R
import app.favourites.CurrencyFormatter
import app.ui.components2.PaymentDetailModel
import com.belronex.core.domain.model.booking.DomainBookingPricing
import ui.StringResolver

/**
 * The payment rows of a booking's pricing, in receipt order: the fare, the taxes and fees (whose
 * row offers the fee explanation when [isRoundTrip]), the tolls and each discount. A part the
 * pricing does not name has no row.
 */
fun createBookingDetails(
    bookingPricing: DomainBookingPricing,
    stringResolver: AndroidViewModel,
    feeMapper: CurrencyFormatter,
    currencyCode: String?,
    isRoundTrip: Boolean,
): List<PaymentDetailModel> {
    fun row(label: Int, amount: Double?, explained: Boolean = false) = amount?.let {
        PaymentDetailModel(StringResolver.getString(stringResolver, label), feeMapper.format(it, currencyCode ?: ""), howFeesWorkVisible = explained)
    }
    val discounts = bookingPricing.discounts.orEmpty().mapNotNull { discount ->
        discount.config?.currencyAmount?.let {
            PaymentDetailModel(discount.displayName ?: "", StringResolver.resolve(stringResolver, R.string.promo_credit, feeMapper.format(it, currencyCode ?: "")))
        }
    }
    return listOfNotNull(
        row(R.string.receipt_trip, bookingPricing.fare),
        row(R.string.receipt_taxes_and_fees, bookingPricing.bookingFees?.currencyAmount, isRoundTrip),
        row(R.string.receipt_toll_fees, bookingPricing.additionalFees),
    ) + discounts
}
