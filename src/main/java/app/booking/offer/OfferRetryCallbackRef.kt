/*
 * A no-argument callable reference switched on kind. Kind 0 casts the receiver to OfferViewModel
 * and tracks Prebook7DaysDialogViewedBookingEvent. Any other kind asks a PaymentMethodView
 * receiver to show its payment sheet, and invoke returns that call's result.
 */
package app.booking.offer

import analytics.events2.Prebook7DaysDialogViewedBookingEvent
import app.navigation.PaymentMethodView
import app.ui.common.trackEvent
import kotlin.jvm.internal.FunctionReference

internal class OfferRetryCallbackRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> { val r = receiver as OfferViewModel; r.trackEvent(r.analyticsTracker, Prebook7DaysDialogViewedBookingEvent) }
        else -> (receiver as PaymentMethodView).showPaymentSheet()
    }
}
