package ratinganalytics

import analytics.AnalyticsEvent

/**
 * Recorded as "rating submit tapped" on the elno via rating screen.
 */
object RatingSubmitTappedEvent : AnalyticsEvent(
    name = "rating_submit_tapped",
    analyticsScreen = "elno_via_rating"
)
