package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "google pay enabled failed" on the native pay screen.
 */
object GooglePayEnabledFailedEvent : AnalyticsEvent(
    name = "google_pay_enabled_failed",
    analyticsScreen = "native_pay"
)
