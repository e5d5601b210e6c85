package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "add payment method viewed" on the payment methods screen.
 */
object AddPaymentMethodViewedEvent : AnalyticsEvent(
    name = "add_payment_method_viewed",
    analyticsScreen = "payment_methods"
)
