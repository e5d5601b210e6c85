// Stand-in for the card processor's (Stripe's) API repository under its short name, with the
// called members only: the analytics request factory [j] and the executor [g] that sends what it
// makes. Nothing in the first commit builds one.
package com.stripe.android.networking

import requests.AnalyticsRequest

class a_2(
    @JvmField val j: PaymentAnalyticsRequestFactory,
    @JvmField val g: AnalyticsRequestExecutor,
)

/** Sends an analytics request. */
fun interface AnalyticsRequestExecutor {
    fun execute(request: AnalyticsRequest)
}
