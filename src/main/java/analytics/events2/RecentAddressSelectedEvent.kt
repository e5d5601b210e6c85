package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "recent address selected" on the address search screen.
 */
object RecentAddressSelectedEvent : AnalyticsEvent(
    name = "recent_address_selected",
    analyticsScreen = "address_search"
)
