// Stand-in for the card processor's (Stripe's) analytics request factory, with the called members
// only: [c] makes the request for an event with its product usage tokens, payment method type and
// intent id, in compiled form (the last argument is the defaults mask, unused here).
package com.stripe.android.networking

import android.content.Context
import requests.AnalyticsRequest

class PaymentAnalyticsRequestFactory(
    val context: Context,
    val publishableKey: () -> String,
    val productUsage: Set<String>,
) {
    companion object {
        @JvmStatic
        fun c(
            factory: PaymentAnalyticsRequestFactory,
            event: PaymentAnalyticsEvent,
            productUsageTokens: Set<*>?,
            paymentMethodType: String?,
            sourceType: String?,
            intentId: String?,
            defaults: Int,
        ): AnalyticsRequest = AnalyticsRequest(
            event.name,
            listOfNotNull(
                "publishable_key" to factory.publishableKey(),
                "product_usage" to (factory.productUsage + (productUsageTokens ?: emptySet<Any>()).map { it.toString() }),
                paymentMethodType?.let { "payment_method_type" to it },
                sourceType?.let { "source_type" to it },
                intentId?.let { "intent_id" to it },
            ).toMap(),
        )
    }
}
