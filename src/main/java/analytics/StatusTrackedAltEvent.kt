package analytics

/**
 * Recorded as "status tracked alt" on the driver details screen.
 */
object StatusTrackedAltEvent : AnalyticsEvent(
    name = "status_tracked_alt",
    analyticsScreen = "driver_details"
)
