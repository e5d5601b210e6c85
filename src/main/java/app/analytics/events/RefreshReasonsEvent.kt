package app.analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "refresh reasons" on the zalvo bex cancellation reason list screen.
 */
object RefreshReasonsEvent : AnalyticsEvent(
    name = "refresh_reasons",
    analyticsScreen = "zalvo_bex_cancellation_reason_list"
)
