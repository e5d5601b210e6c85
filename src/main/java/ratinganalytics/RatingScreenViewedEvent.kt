package ratinganalytics

import analytics.AnalyticsEvent

/**
 * Recorded as "rating screen viewed" on the elno via rating screen.
 */
object RatingScreenViewedEvent : AnalyticsEvent(
    name = "rating_screen_viewed",
    analyticsScreen = "elno_via_rating"
)
