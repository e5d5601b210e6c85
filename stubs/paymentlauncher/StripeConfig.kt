// Stand-in for the card processor's client (Stripe's SDK, not rebuilt), with the called members
// only. Nothing is charged: a confirmation is declined and a payment method is not created, unless
// a test has called CardProcessorStandIn.approve(). A confirmation opens the processor's screen for
// a result under REQUEST_CODE, which the activity hands to onPaymentResult.
package paymentlauncher

import android.app.Activity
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

    /**
     * Opens the processor's confirmation screen for a result under REQUEST_CODE, as the SDK opens
     * its own; whoever plays that screen (a test) answers it, and the activity hands the result on
     * to onPaymentResult.
     */
    fun confirmPayment(activity: Activity, params: i_2) {
        synchronized(pending) { pending.addLast(params) }
        activity.startActivityForResult(Intent(ACTION_CONFIRM), REQUEST_CODE)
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
        const val ACTION_CONFIRM = "paymentlauncher.CONFIRM_PAYMENT"
    }
}
