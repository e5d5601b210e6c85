// Stand-in for the card processor's (Stripe's) payment intent confirmation parameters under a short
// package, with the called members only: the new payment method's parameters, or the source-like
// payment method whose type stands in when there are none.
package params

import com.stripe.android.model.e_2

class PaymentIntentParams(
    @JvmField val paymentMethodCreateParams: MethodCreateParams?,
    @JvmField val paymentMethod: e_2?,
)
