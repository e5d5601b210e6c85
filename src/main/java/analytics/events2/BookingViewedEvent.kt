package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "booking viewed" on the offer screen.
 */
object BookingViewedEvent : AnalyticsEvent(
    name = "booking_viewed",
    analyticsScreen = "offer"
)
