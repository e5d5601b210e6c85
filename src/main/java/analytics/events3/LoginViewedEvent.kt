/*
 * Singleton analytics event for login_viewed, tagged with the login screen.
 */
package analytics.events3

import analytics.AnalyticsEvent

object LoginViewedEvent : AnalyticsEvent(
    name = "login_viewed",
    screenName = "login",
)
