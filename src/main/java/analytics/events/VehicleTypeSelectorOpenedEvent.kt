package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "vehicle type selector opened" on the history edit prebooking vehicle list screen.
 */
object VehicleTypeSelectorOpenedEvent : AnalyticsEvent(
    name = "vehicle_type_selector_opened",
    analyticsScreen = "history_edit_prebooking_vehicle_list"
)
