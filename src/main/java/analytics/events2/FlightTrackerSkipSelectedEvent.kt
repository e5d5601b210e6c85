package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "flight tracker skip selected" on the prebooking selection screen.
 */
object FlightTrackerSkipSelectedEvent : AnalyticsEvent(
    name = "flight_tracker_skip_selected",
    analyticsScreen = "prebooking_selection"
)
