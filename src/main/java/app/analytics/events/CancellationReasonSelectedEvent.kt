package app.analytics.events

import analytics.AnalyticsEvent
import analytics.AnalyticsEventWithParams
import cancellation.CancellationReason

/**
 * Recorded as "cancellation reason selected" on the waiting confirmation cancellation reason
 * screens, with the chosen reason and its comment.
 */
class CancellationReasonSelectedEvent(reason: CancellationReason) : AnalyticsEvent(
    name = "cancellation_reason_selected",
    analyticsScreen = "waiting_confirmation_cancellation_reason"
) {
    init {
        properties = AnalyticsEventWithParams(mapOf("reason" to reason.reasonType.name, "comment" to reason.commentText))
    }
}
