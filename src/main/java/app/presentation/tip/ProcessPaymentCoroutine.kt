/*
 * Builds a tip request from the stored booking, the tip type and the amount. It sends the request
 * through the payment processor, using the Google Pay path when the booking's payment method is
 * GooglePayMethod and the generic path otherwise. The result then updates uiState on the main
 * dispatcher: a success with data shows thank-you, a success without data clears the loading flag,
 * and a failure posts the error and clears the loading flag.
 */
package app.presentation.tip

import app.monetary.TipType
import app.tipping.DomainTip
import app.tip.DomainProcessTipRequest
import app.result.ErrorResult
import app.result.SuccessResult
import app.parcel.GooglePayMethod
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun BookingPaymentViewModel.processTipPayment() {
    delay(500)

    // If the booking, its id or its payment method is missing, this returns without changing any
    // state.
    val bookingLocal = bookingDetails ?: return
    val bookingId = bookingLocal.id ?: return
    val paymentMethodLocal = bookingLocal.paymentMethod ?: return

    val monetaryAmount = DomainMonetaryAmount(
        type = priceType,
        amountAsType = when (priceType) {
            // A percentage tip takes its value from the selected option and is null when no option
            // is selected; a currency tip or any other type uses amount.
            TipType.CURRENCY -> amount.toDouble()
            TipType.PERCENTAGE -> selectedOption?.amount?.toDouble()
            else -> amount.toDouble()
        }
    )
    val newTip = DomainTip(monetaryAmount = monetaryAmount)

    val processTipRequest = DomainProcessTipRequest(
        bookingId = bookingId,
        tip = newTip,
        paymentMethod = bookingDetails!!.paymentMethod!!
    )

    val currencyCode = currencyCode
    // The processor's pending request is cleared before the new payment starts.
    paymentProcessor.pendingRequest = null
    val result =
        if (paymentMethodLocal is GooglePayMethod) {
            paymentProcessor.startTipGooglePayPayment(processTipRequest, currencyCode)
        } else paymentProcessor.processPayment(processTipRequest)

    when (result) {
        is SuccessResult<*> -> {
            if (result.data != null) {
                withContext(Dispatchers.Main) {
                    applyPaymentThankYou()
                }
            } else {
                withContext(Dispatchers.Main) {
                    applyPaymentError()
                }
            }
        }

        is ErrorResult -> {
            // The error is posted first, and the loading flag is then cleared on the main
            // dispatcher.
            postPaymentError(result.error)
            withContext(Dispatchers.Main) {
                applyPaymentReset()
            }
        }
    }
}
