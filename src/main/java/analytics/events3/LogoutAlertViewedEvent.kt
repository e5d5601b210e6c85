/*
 * Singleton analytics event for logout_alert_viewed, reported under the login screen.
 */
package analytics.events3

import analytics.AnalyticsEvent

object LogoutAlertViewedEvent : AnalyticsEvent(
    name = "logout_alert_viewed",
    screenName = "login",
)
