/*
 * Singleton analytics event for enter_name_viewed, tagged with the enter_name screen.
 */
package analytics.events3

import analytics.AnalyticsEvent

object EnterNameViewedEvent : AnalyticsEvent(
    name = "enter_name_viewed",
    screenName = "enter_name",
)
