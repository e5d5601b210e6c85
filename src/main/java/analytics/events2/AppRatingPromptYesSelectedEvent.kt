package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "app rating prompt yes selected" on the app rating prompt screen.
 */
object AppRatingPromptYesSelectedEvent : AnalyticsEvent(
    name = "app_rating_prompt_yes_selected",
    analyticsScreen = "app_rating_prompt"
)
