package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "citygrab banner viewed" on the pickup screen.
 */
object CitygrabBannerViewedEvent : AnalyticsEvent(
    name = "citygrab_banner_viewed",
    analyticsScreen = "pickup"
)
