package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "rating loading shown" on the rating screen.
 */
object RatingLoadingShownEvent : AnalyticsEvent(
    name = "rating_loading_shown",
    analyticsScreen = "rating"
)
