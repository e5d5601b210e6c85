package app.analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "refresh custom cancellation reasons" on the waiting confirmation custom cancellation reason screen.
 */
object RefreshCustomCancellationReasonsEvent : AnalyticsEvent(
    name = "refresh_custom_cancellation_reasons",
    analyticsScreen = "waiting_confirmation_custom_cancellation_reason"
)
