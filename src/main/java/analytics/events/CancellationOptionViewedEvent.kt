package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "cancellation option viewed" on the cancellation reason list screen.
 */
object CancellationOptionViewedEvent : AnalyticsEvent(
    name = "cancellation_option_viewed",
    analyticsScreen = "cancellation_reason_list"
)
