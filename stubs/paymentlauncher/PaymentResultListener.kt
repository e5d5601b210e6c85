// Stand-in for the card processor's (Stripe's) callback of a payment confirmation.
package paymentlauncher

import failures.PaymentFailure
import intents.IntentResult

interface PaymentResultListener {
    fun onPaymentFailure(error: PaymentFailure)

    fun onPaymentResult(result: IntentResult)
}
