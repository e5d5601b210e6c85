/*
 * Builds the fee-explanation view model with a real BookingFeeMapper. It runs the view model's
 * initialize coroutine on a pricing that has a booking fee and a cancellation fee. It then
 * compares the view model's text with one assembled from the same string resources and currency
 * formatter.
 */
package app.ralvivio

import android.app.Application
import app.R
import app.bindings.SwitchableActionRunnable
import app.booking.fee.BookingFeeMapper
import app.favourites.CurrencyAmountFormatter
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How fees work: the tooltip lists each fee the booking's pricing names, with its amount. */
@RunWith(RobolectricTestRunner::class)
class RalviVioViewModelTest {
    private val application = RuntimeEnvironment.getApplication() as Application

    @Test
    fun eachFeeOfThePricingIsExplainedInTurn() = runBlocking {
        val viewModel = RalviVioViewModel(application,
            SwitchableActionRunnable(0, null, Any::class.java, "dismiss", "dismiss()V", 0, 0), BookingFeeMapper(application))
        // The fare of 20.0 is absent from the expected text; only the two fees are listed.
        val pricing = DomainBookingPricing(fare = 20.0, bookingFees = DomainMonetaryAmount(currencyAmount = 1.5), cancellationFees = 3.0, currencyCode = "GBP")

        RalviVioInitializeCoroutine(viewModel, pricing)()

        val money = CurrencyAmountFormatter(application)
        // Each fee is its label, a newline and its formatted amount, with a blank line between
        // fees.
        val fees = application.getString(R.string.receipt_taxes_and_fees) + "\n" + money.format(1.5, "GBP") + "\n\n" +
            application.getString(R.string.receipt_cancellation_fees) + "\n" + money.format(3.0, "GBP")
        assertEquals(fees, viewModel.text.i)
    }
}
