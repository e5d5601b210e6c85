package analytics.events

import analytics.AnalyticsEvent
import analytics.AnalyticsEventWithParams
import cancellation.CancellationReason

/**
 * Recorded when a cancellation reason is submitted, with the chosen reason and its comment.
 */
class CancellationOptionSubmittedEvent(reason: CancellationReason) : AnalyticsEvent(
    name = "cancellation_option_submitted",
    analyticsScreen = "cancellation_reason_list"
) {
    init {
        properties = AnalyticsEventWithParams(mapOf("reason" to reason.reasonType.name, "comment" to reason.commentText))
    }
}
