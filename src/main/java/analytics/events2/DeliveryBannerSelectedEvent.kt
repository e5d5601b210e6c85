package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "delivery banner selected" on the pickup screen.
 */
object DeliveryBannerSelectedEvent : AnalyticsEvent(
    name = "delivery_banner_selected",
    analyticsScreen = "pickup"
)
