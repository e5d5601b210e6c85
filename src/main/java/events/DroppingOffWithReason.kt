package events

import analytics.AnalyticsEvent
import analytics.AnalyticsEventWithParams
import cancellation.CancellationReason

/** Recorded as "dropping off with reason" when a reason is submitted while the ride is under way to the destination. */
class DroppingOffWithReason(reason: CancellationReason) : AnalyticsEvent(
    name = "dropping_off_with_reason",
    analyticsScreen = "driver_details_cancellation_reason_list"
) {
    init {
        properties = AnalyticsEventWithParams(mapOf("reason" to reason.reasonType.name, "comment" to reason.commentText))
    }
}
