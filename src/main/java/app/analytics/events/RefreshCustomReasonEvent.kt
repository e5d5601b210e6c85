package app.analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "refresh custom reason" on the zalvo bex custom cancellation reason screen.
 */
object RefreshCustomReasonEvent : AnalyticsEvent(
    name = "refresh_custom_reason",
    analyticsScreen = "zalvo_bex_custom_cancellation_reason"
)
