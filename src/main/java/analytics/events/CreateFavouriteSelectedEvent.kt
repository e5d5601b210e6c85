/*
 * Defines the singleton analytics event create_favourite_selected on the settings screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object CreateFavouriteSelectedEvent : AnalyticsEvent(
    name = "create_favourite_selected",
    analyticsScreen = "settings"
)
