// Stand-in for the card processor's (Stripe's) parameters that confirm a payment intent with a
// payment method, under the short name the payment files use; c() makes them.
package Wi

class i_2 private constructor(val paymentMethodId: String, val clientSecret: String) {
    companion object {
        @JvmStatic
        fun c(paymentMethodId: String, clientSecret: String) = i_2(paymentMethodId, clientSecret)
    }
}
