package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "rating error shown" on the rating screen.
 */
object RatingErrorShownEvent : AnalyticsEvent(
    name = "rating_error_shown",
    analyticsScreen = "rating"
)
