package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "calta rix viewed" on the history prebooking screen.
 */
object CaltaRixViewedEvent : AnalyticsEvent(
    name = "calta_rix_viewed",
    analyticsScreen = "history_prebooking"
)
