package app.home

import analytics.AnalyticsEvent

/**
 * Recorded on the ride's call sheet as a call to the driver or to support starts, ends or fails.
 */
sealed class PhoneContactElnoViaEvents(name: String) : AnalyticsEvent(name = name, analyticsScreen = "elno_via_call") {
    object SupportCallInitialised : PhoneContactElnoViaEvents("support_call_initialised")
    object SupportCallEnded : PhoneContactElnoViaEvents("support_call_ended")
    object SupportCallFailed : PhoneContactElnoViaEvents("support_call_failed")
    object DriverCallInitialised : PhoneContactElnoViaEvents("driver_call_initialised")
    object DriverCallEnded : PhoneContactElnoViaEvents("driver_call_ended")
    object DriverCallFailed : PhoneContactElnoViaEvents("driver_call_failed")
}
