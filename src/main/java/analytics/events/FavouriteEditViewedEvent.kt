package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite edit viewed" on the favourite edit screen.
 */
object FavouriteEditViewedEvent : AnalyticsEvent(
    name = "favourite_edit_viewed",
    analyticsScreen = "favourite_edit"
)
