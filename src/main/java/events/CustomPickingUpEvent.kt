package events

import analytics.AnalyticsEvent

/** Recorded as "picking up" when the custom cancellation reason opens while the driver is on the way to the pickup. */
object CustomPickingUpEvent : AnalyticsEvent(
    name = "picking_up",
    analyticsScreen = "driver_details_custom_cancellation_reason"
)
