// Stand-in for the card processor's (Stripe's) API repository under its short name, with the
// called members only: the analytics request factory [j], the executor [g] that sends what it
// makes, and [I], the id of the intent a confirmation returned. Nothing in the first commit builds
// one.
package com.stripe.android.networking

import com.stripe.android.model.PaymentIntent
import requests.AnalyticsRequest

class a_2(
    @JvmField val j: PaymentAnalyticsRequestFactory,
    @JvmField val g: AnalyticsRequestExecutor,
) {
    /** The confirmed intent's id; none when the confirmation failed. */
    fun I(result: Any?): String? = when (result) {
        is PaymentIntent -> result.id
        else -> null
    }
}

/** Sends an analytics request. */
fun interface AnalyticsRequestExecutor {
    fun execute(request: AnalyticsRequest)
}
