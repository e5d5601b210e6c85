package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "coverage dispatch error viewed" on the delivery form screen.
 */
object CoverageDispatchErrorViewedDeliveryFormEvent : AnalyticsEvent(
    name = "coverage_dispatch_error_viewed",
    analyticsScreen = "delivery_form"
)
