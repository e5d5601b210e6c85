package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "payment methods viewed" on the delivery form screen.
 */
object PaymentMethodsViewedDeliveryFormEvent : AnalyticsEvent(
    name = "payment_methods_viewed",
    analyticsScreen = "delivery_form"
)
