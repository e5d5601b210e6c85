package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "google pay enabled selected" on the native pay screen.
 */
object GooglePayEnabledSelectedEvent : AnalyticsEvent(
    name = "google_pay_enabled_selected",
    analyticsScreen = "native_pay"
)
