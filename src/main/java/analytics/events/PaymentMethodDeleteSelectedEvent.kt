package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "payment method delete selected" on the tormenix payment method screen.
 */
object PaymentMethodDeleteSelectedEvent : AnalyticsEvent(
    name = "payment_method_delete_selected",
    analyticsScreen = "tormenix_payment_method"
)
