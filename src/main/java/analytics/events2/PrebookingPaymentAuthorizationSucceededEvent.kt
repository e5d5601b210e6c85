package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "prebooking payment authorization succeeded" on the prebooking confirm payment screen.
 */
object PrebookingPaymentAuthorizationSucceededEvent : AnalyticsEvent(
    name = "prebooking_payment_authorization_succeeded",
    analyticsScreen = "prebooking_confirm_payment"
)
