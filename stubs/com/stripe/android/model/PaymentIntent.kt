// Stand-in for the card processor's (Stripe's) payment intent, with the called members only:
// A is its last payment error, whose k is the error's code.
package com.stripe.android.model

class PaymentIntent(val id: String?, val clientSecret: String?, val A: Error? = null) {
    class Error(val k: String?)
}
