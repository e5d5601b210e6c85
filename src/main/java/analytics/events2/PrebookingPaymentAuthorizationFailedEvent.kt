package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "prebooking payment authorization failed" on the prebooking confirm payment screen.
 */
object PrebookingPaymentAuthorizationFailedEvent : AnalyticsEvent(
    name = "prebooking_payment_authorization_failed",
    analyticsScreen = "prebooking_confirm_payment"
)
