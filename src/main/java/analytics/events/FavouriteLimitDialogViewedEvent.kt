package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite limit dialog viewed" on the confirm favourite screen.
 */
object FavouriteLimitDialogViewedEvent : AnalyticsEvent(
    name = "favourite_limit_dialog_viewed",
    analyticsScreen = "confirm_favourite"
)
