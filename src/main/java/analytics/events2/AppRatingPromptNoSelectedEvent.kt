package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "app rating prompt no selected" on the app rating prompt screen.
 */
object AppRatingPromptNoSelectedEvent : AnalyticsEvent(
    name = "app_rating_prompt_no_selected",
    analyticsScreen = "app_rating_prompt"
)
