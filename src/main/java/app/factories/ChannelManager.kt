package app.factories

import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import kotlin.coroutines.CoroutineContext
import requests.AnalyticsConfig

/**
 * The channel manager that PaymentFormFactory's provider hands the reaction controller, made by
 * AnalyticsViewModelFactory from what it is handed.
 */
class ChannelManager(
    val firstFunction: (Any?) -> Any?,
    val secondFunction: (Any?) -> Any?,
    val analyticsConfig: AnalyticsConfig,
    val requestFactory: PaymentAnalyticsRequestFactory,
    val enabled: Boolean,
    val coroutineContext: CoroutineContext,
    val clock: () -> Any?,
    val booleanArgument: Boolean,
)
