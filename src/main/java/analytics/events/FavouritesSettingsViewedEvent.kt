package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "favourites settings viewed" on the favourites list screen.
 */
object FavouritesSettingsViewedEvent : AnalyticsEvent(
    name = "favourites_settings_viewed",
    analyticsScreen = "favourites_list"
)
