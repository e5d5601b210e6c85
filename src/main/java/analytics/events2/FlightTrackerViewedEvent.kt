package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "flight tracker viewed" on the prebooking selection screen.
 */
object FlightTrackerViewedEvent : AnalyticsEvent(
    name = "flight_tracker_viewed",
    analyticsScreen = "prebooking_selection"
)
