package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "prebooking payment authorization viewed" on the payment authorization init screen.
 */
object PrebookingPaymentAuthorizationViewedEvent : AnalyticsEvent(
    name = "prebooking_payment_authorization_viewed",
    analyticsScreen = "payment_authorization_init"
)
