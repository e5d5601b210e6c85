package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "payment authorization viewed" on the payment authorization screen.
 */
object PaymentAuthorizationViewedEvent : AnalyticsEvent(
    name = "payment_authorization_viewed",
    analyticsScreen = "payment_authorization"
)
