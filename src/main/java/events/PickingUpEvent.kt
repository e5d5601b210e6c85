package events

import analytics.AnalyticsEvent

/** Recorded as "picking up" when the cancellation reason list opens while the driver is on the way to the pickup. */
object PickingUpEvent : AnalyticsEvent(
    name = "picking_up",
    analyticsScreen = "driver_details_cancellation_reason_list"
)
