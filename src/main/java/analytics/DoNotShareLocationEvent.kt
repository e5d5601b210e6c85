package analytics

/**
 * Recorded as "do not share location" on the live location screen.
 */
object DoNotShareLocationEvent : AnalyticsEvent(
    name = "do_not_share_location",
    analyticsScreen = "live_location"
)
