package analytics

/**
 * Recorded as "tip selected primary" on the driver details screen.
 */
object TipSelectedPrimaryEvent : AnalyticsEvent(
    name = "tip_selected_primary",
    analyticsScreen = "driver_details"
)
