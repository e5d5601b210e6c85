package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "vehicle type updated" on the offer screen.
 */
object VehicleTypeUpdatedEvent : AnalyticsEvent(
    name = "vehicle_type_updated",
    analyticsScreen = "offer"
)
