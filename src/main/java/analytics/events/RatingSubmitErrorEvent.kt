package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "rating submit error" on the rating screen.
 */
object RatingSubmitErrorEvent : AnalyticsEvent(
    name = "rating_submit_error",
    analyticsScreen = "rating"
)
