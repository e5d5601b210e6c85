/*
 * Defines the singleton analytics event coverage_dispatch_error_viewed on the
 * booking_history_details screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object CoverageDispatchErrorViewedEvent : AnalyticsEvent(
    name = "coverage_dispatch_error_viewed",
    analyticsScreen = "booking_history_details"
)
