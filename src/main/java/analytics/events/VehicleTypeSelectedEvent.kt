package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "vehicle type selected" on the history edit prebooking vehicle list screen.
 */
object VehicleTypeSelectedEvent : AnalyticsEvent(
    name = "vehicle_type_selected",
    analyticsScreen = "history_edit_prebooking_vehicle_list"
)
