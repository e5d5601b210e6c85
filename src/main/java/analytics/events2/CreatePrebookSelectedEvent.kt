package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "create prebook selected" on the booking screen.
 */
object CreatePrebookSelectedEvent : AnalyticsEvent(
    name = "create_prebook_selected",
    analyticsScreen = "booking"
)
