package app.factories

import app.config.PaymentConfig
import app.locale.api.LocaleAwareApi
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import kotlin.coroutines.CoroutineContext
import requests.AnalyticsConfig

/**
 * The scope owner that ChannelManager2's provider hands the payment service, made by
 * PaymentViewModelFactory from what it is handed.
 */
class ScopeOwner(
    val function: (Any?) -> Any?,
    val analyticsConfig: AnalyticsConfig,
    val requestFactory: PaymentAnalyticsRequestFactory,
    val enabled: Boolean,
    val coroutineContext: CoroutineContext,
    val map: Map<*, *>,
    val clock: () -> Any?,
    val booleanValue: Boolean,
    val config: PaymentConfig,
    val localeAwareApi: LocaleAwareApi,
)
