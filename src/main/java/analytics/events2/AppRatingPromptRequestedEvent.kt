package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "app rating prompt requested" on the elno via rating screen.
 */
object AppRatingPromptRequestedEvent : AnalyticsEvent(
    name = "app_rating_prompt_requested",
    analyticsScreen = "elno_via_rating"
)
