/*
 * Analytics event for an opened deep link. Its arguments go straight to AnalyticsEvent, and the
 * companion exposes one prebuilt instance as a Java static field.
 */
package app.deeplink

import analytics.AnalyticsCategory
import analytics.AnalyticsEvent

class DeepLinkOpenedEvent(
    name: String,
    screenName: String,
    category: AnalyticsCategory?,
    firestoreMaxPropertiesChars: Int,
) : AnalyticsEvent(name, screenName, category, firestoreMaxPropertiesChars) {

    companion object {
        @JvmField
        val deepLinkOpened = DeepLinkOpenedEvent("deep_link_opened", "", null, 12)
    }
}
