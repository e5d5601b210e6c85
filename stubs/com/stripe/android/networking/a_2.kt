// Stand-in for the card processor's (Stripe's) API repository under its short name, with the
// called members only: the analytics request factory [j], the executor [g] that sends what it
// makes (the processor's analytics server can't be had: it keeps them in [sent]), and [I], the id
// of the intent a confirmation returned. Its injector's factory builds one; nothing calls that.
package com.stripe.android.networking

import android.content.Context
import com.stripe.android.model.PaymentIntent
import di.ThreeDs2Settings
import requests.AnalyticsConfig
import requests.AnalyticsRequest
import results.ResultsProvider

class a_2(
    val context: Context,
    val publishableKey: () -> String,
    val workContext: ResultsProvider,
    val productUsage: Set<String>,
    @JvmField val j: PaymentAnalyticsRequestFactory,
    val logger: AnalyticsConfig,
    val threeDs2Settings: ThreeDs2Settings,
) {
    val sent = mutableListOf<AnalyticsRequest>()

    @JvmField
    val g = AnalyticsRequestExecutor { sent += it }

    /** The confirmed intent's id; none when the confirmation failed. */
    fun I(result: Any?): String? = when (result) {
        is PaymentIntent -> result.id
        else -> null
    }
}

/** Sends an analytics request. */
fun interface AnalyticsRequestExecutor {
    fun execute(request: AnalyticsRequest)

    /** [execute] under the short name the compiled-form callers use. */
    fun a(request: AnalyticsRequest) = execute(request)
}
