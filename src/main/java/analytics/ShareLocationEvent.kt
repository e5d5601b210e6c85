package analytics

/**
 * Recorded as "share location" on the live location screen.
 */
object ShareLocationEvent : AnalyticsEvent(
    name = "share_location",
    analyticsScreen = "live_location"
)
