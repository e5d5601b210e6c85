package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "prebook 7days dialog viewed" on the delivery form screen.
 */
object Prebook7DaysDialogViewedDeliveryFormEvent : AnalyticsEvent(
    name = "prebook_7days_dialog_viewed",
    analyticsScreen = "delivery_form"
)
