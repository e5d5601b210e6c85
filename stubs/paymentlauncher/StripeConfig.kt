// Stand-in for the card processor's client (Stripe's SDK, not rebuilt), with the called members
// only. Nothing is charged: a confirmation is declined and a payment method is not created, unless
// a test has called CardProcessorStandIn.approve(). A confirmation's answer reaches the activity as
// a pending activity result under REQUEST_CODE, which the activity hands to onPaymentResult.
package paymentlauncher

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import Th.a_2
import Wi.i_2
import carderrors.VoidException
import com.stripe.android.CardProcessorStandIn
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams

class StripeConfig {
    private val pending = ArrayDeque<i_2>()

    fun confirmPayment(activity: Activity, params: i_2) {
        synchronized(pending) { pending.addLast(params) }
        try {
            activity.createPendingResult(REQUEST_CODE, Intent(), PendingIntent.FLAG_IMMUTABLE)
                .send(activity, Activity.RESULT_OK, Intent())
        } catch (ignored: PendingIntent.CanceledException) {
            // The activity is gone; the answer waits for the next onPaymentResult.
        }
    }

    /** Answers the oldest pending confirmation; false when there is none. */
    fun onPaymentResult(requestCode: Int, data: Intent?, callback: PaymentResultListener): Boolean {
        val params = synchronized(pending) { pending.removeFirstOrNull() } ?: return false
        if (CardProcessorStandIn.approves) {
            val intent = PaymentIntent(CardProcessorStandIn.newId("pi"), params.clientSecret)
            callback.onPaymentResult(PaymentIntentResult(intent, PaymentIntentResult.SUCCEEDED))
        } else {
            callback.onPaymentFailure(declined())
        }
        return true
    }

    fun createPaymentMethod(
        params: PaymentMethodCreateParams,
        idempotencyKey: String? = null,
        stripeAccountId: String? = null,
        callback: a_2<PaymentMethod>,
    ) {
        if (CardProcessorStandIn.approves) {
            callback.b(PaymentMethod(CardProcessorStandIn.newId("pm")))
        } else {
            callback.a(declined())
        }
    }

    private fun declined() = VoidException("Your card was declined.", "card_declined", "generic_decline")

    companion object {
        const val REQUEST_CODE = 50000
    }
}
