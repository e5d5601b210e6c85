// Stand-in for the card processor's (Stripe's) payment method update parameters under a short
// package, with the called members only: the updated payment method and its product usage tokens.
package params

import com.stripe.android.model.PaymentMethod

class PaymentMethodUpdateParams {
    class PaymentMethodData(
        @JvmField val paymentMethod: PaymentMethod,
        @JvmField val productUsageTokens: Set<String>,
    )
}
