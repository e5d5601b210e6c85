package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "set destination selected" on the booking screen.
 */
object SetDestinationSelectedBookingEvent : AnalyticsEvent(
    name = "set_destination_selected",
    analyticsScreen = "booking"
)
