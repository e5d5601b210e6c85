package analytics

/**
 * Recorded as "status tracked" on the driver details screen.
 */
object StatusTrackedEvent : AnalyticsEvent(
    name = "status_tracked",
    analyticsScreen = "driver_details"
)
