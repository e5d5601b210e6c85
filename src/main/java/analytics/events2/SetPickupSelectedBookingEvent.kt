package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "set pickup selected" on the booking screen.
 */
object SetPickupSelectedBookingEvent : AnalyticsEvent(
    name = "set_pickup_selected",
    analyticsScreen = "booking"
)
