package app.analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "refresh cancellation reasons" on the waiting confirmation cancellation reason list screen.
 */
object RefreshCancellationReasonsEvent : AnalyticsEvent(
    name = "refresh_cancellation_reasons",
    analyticsScreen = "waiting_confirmation_cancellation_reason_list"
)
