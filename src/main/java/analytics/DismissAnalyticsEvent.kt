package analytics

/**
 * Recorded as "dismiss analytics" on the driver details screen.
 */
object DismissAnalyticsEvent : AnalyticsEvent(
    name = "dismiss_analytics",
    analyticsScreen = "driver_details"
)
