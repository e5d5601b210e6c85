// Stand-in for the card processor's (Stripe's) parameters that create a payment method; made from
// Google Pay's payment data.
package com.stripe.android.model

import org.json.JSONObject

class PaymentMethodCreateParams private constructor(val googlePayData: JSONObject) {
    companion object {
        @JvmStatic
        fun createFromGooglePay(googlePayPaymentData: JSONObject) = PaymentMethodCreateParams(googlePayPaymentData)
    }
}
