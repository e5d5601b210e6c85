/*
 * Reports the viewed analytics event for the payment authorization screen through the navigation
 * helper.
 */
package app.prebooking

import analytics.events2.PrebookingPaymentAuthorizationViewedEvent
import app.ui.common.trackEvent

suspend inline fun PrebookingPaymentAuthorizationViewModel.initAnalytics() =
    navigationHelper.trackEvent(PrebookingPaymentAuthorizationViewedEvent)
