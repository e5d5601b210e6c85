package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "calta rix submit selected" on the history prebooking screen.
 */
object CaltaRixSubmitSelectedEvent : AnalyticsEvent(
    name = "calta_rix_submit_selected",
    analyticsScreen = "history_prebooking"
)
