package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "payment methods viewed" on the booking screen.
 */
object PaymentMethodsViewedBookingEvent : AnalyticsEvent(
    name = "payment_methods_viewed",
    analyticsScreen = "booking"
)
