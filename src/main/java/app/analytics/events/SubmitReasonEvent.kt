package app.analytics.events

import analytics.AnalyticsEvent
import analytics.AnalyticsEventWithParams
import cancellation.CancellationReason

/**
 * Recorded as "submit reason" on the zalvo bex cancellation reason screens, with the chosen reason
 * and its comment.
 */
class SubmitReasonEvent(reason: CancellationReason) : AnalyticsEvent(
    name = "submit_reason",
    analyticsScreen = "zalvo_bex_cancellation_reason"
) {
    init {
        properties = AnalyticsEventWithParams(mapOf("reason" to reason.reasonType.name, "comment" to reason.commentText))
    }
}
