package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite add viewed" on the confirm favourite screen.
 */
object FavouriteAddViewedEvent : AnalyticsEvent(
    name = "favourite_add_viewed",
    analyticsScreen = "confirm_favourite"
)
