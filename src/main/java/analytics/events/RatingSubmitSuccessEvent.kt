package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "rating submit success" on the rating screen.
 */
object RatingSubmitSuccessEvent : AnalyticsEvent(
    name = "rating_submit_success",
    analyticsScreen = "rating"
)
