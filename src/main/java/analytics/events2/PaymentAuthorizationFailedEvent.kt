package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "payment authorization failed" on the payment authorization screen.
 */
object PaymentAuthorizationFailedEvent : AnalyticsEvent(
    name = "payment_authorization_failed",
    analyticsScreen = "payment_authorization"
)
