package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "side menu viewed" on the menu screen.
 */
object SideMenuViewedEvent : AnalyticsEvent(
    name = "side_menu_viewed",
    analyticsScreen = "menu"
)
