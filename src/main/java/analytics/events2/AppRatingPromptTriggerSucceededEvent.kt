package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "app rating prompt trigger succeeded" on the app rating prompt screen.
 */
object AppRatingPromptTriggerSucceededEvent : AnalyticsEvent(
    name = "app_rating_prompt_trigger_succeeded",
    analyticsScreen = "app_rating_prompt"
)
