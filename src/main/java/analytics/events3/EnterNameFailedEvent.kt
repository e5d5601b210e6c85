/*
 * Singleton analytics event for enter_name_failed, tagged with the enter_name screen.
 */
package analytics.events3

import analytics.AnalyticsEvent

object EnterNameFailedEvent : AnalyticsEvent(
    name = "enter_name_failed",
    screenName = "enter_name",
)
