package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "custom cancellation option viewed" on the custom cancellation reason screen.
 */
object CustomCancellationOptionViewedEvent : AnalyticsEvent(
    name = "custom_cancellation_option_viewed",
    analyticsScreen = "custom_cancellation_reason"
)
