package ratinganalytics

import analytics.AnalyticsEvent

/**
 * Recorded as "rating submit failed" on the elno via rating screen.
 */
object RatingSubmitFailedEvent : AnalyticsEvent(
    name = "rating_submit_failed",
    analyticsScreen = "elno_via_rating"
)
