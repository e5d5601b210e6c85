package ratinganalytics

import analytics.AnalyticsEvent

/**
 * Recorded as "rating submit succeeded" on the elno via rating screen.
 */
object RatingSubmitSucceededEvent : AnalyticsEvent(
    name = "rating_submit_succeeded",
    analyticsScreen = "elno_via_rating"
)
