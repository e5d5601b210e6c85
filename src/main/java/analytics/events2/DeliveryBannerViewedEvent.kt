package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "delivery banner viewed" on the pickup screen.
 */
object DeliveryBannerViewedEvent : AnalyticsEvent(
    name = "delivery_banner_viewed",
    analyticsScreen = "pickup"
)
