package analytics

/**
 * Recorded as "tip selected secondary" on the driver details screen.
 */
object TipSelectedSecondaryEvent : AnalyticsEvent(
    name = "tip_selected_secondary",
    analyticsScreen = "driver_details"
)
