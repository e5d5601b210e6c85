package events

import analytics.AnalyticsEvent
import analytics.AnalyticsEventWithParams
import cancellation.CancellationReason

/** Recorded as "picking up with reason" when a reason is submitted while the driver is on the way to the pickup. */
class PickingUpWithReason(reason: CancellationReason) : AnalyticsEvent(
    name = "picking_up_with_reason",
    analyticsScreen = "driver_details_cancellation_reason_list"
) {
    init {
        properties = AnalyticsEventWithParams(mapOf("reason" to reason.reasonType.name, "comment" to reason.commentText))
    }
}
