package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "google pay enabled succeeded" on the native pay screen.
 */
object GooglePayEnabledSucceededEvent : AnalyticsEvent(
    name = "google_pay_enabled_succeeded",
    analyticsScreen = "native_pay"
)
