// Stand-in for the card processor's (Stripe's) result of a confirmed payment intent: outcome 1 is
// succeeded, 3 is cancelled.
package paymentlauncher

import com.stripe.android.model.PaymentIntent
import intents.IntentResult

class PaymentIntentResult(val intent: PaymentIntent, val outcome: Int) : IntentResult {
    companion object {
        const val SUCCEEDED = 1
        const val CANCELED = 3
    }
}
