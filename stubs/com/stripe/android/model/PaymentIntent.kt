// Stand-in for the card processor's (Stripe's) payment intent, with the called members only:
// A is its last payment error, whose k is the error's code; the future usage it asks for, as a
// whole or per payment method (its options' JSON).
package com.stripe.android.model

class PaymentIntent(
    val id: String?,
    val clientSecret: String?,
    val A: Error? = null,
    val setupFutureUsage: StripeIntent.Usage? = null,
    val paymentMethodOptionsJsonString: String? = null,
) : StripeIntent {
    class Error(val k: String?)
}
