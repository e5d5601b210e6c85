package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "partner delivery banner selected" on the pickup screen.
 */
object PartnerDeliveryBannerSelectedEvent : AnalyticsEvent(
    name = "partner_delivery_banner_selected",
    analyticsScreen = "pickup"
)
