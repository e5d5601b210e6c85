package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "flight tracker submit selected" on the prebooking selection screen.
 */
object FlightTrackerSubmitSelectedEvent : AnalyticsEvent(
    name = "flight_tracker_submit_selected",
    analyticsScreen = "prebooking_selection"
)
