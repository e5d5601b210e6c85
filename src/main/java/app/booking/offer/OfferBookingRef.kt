/*
 * A no-argument callable reference whose invoke branches on kind. Kind 0 casts the receiver to
 * OfferViewModel, tracks a booking-selected event and sends the booking request. Any other kind
 * calls showLoading on a PaymentMethodView receiver.
 */
package app.booking.offer

import analytics.events2.CreateBookingSelectedEvent
import analytics.events2.CreatePrebookSelectedEvent
import app.navigation.PaymentMethodView
import app.ui.common.trackEvent
import kotlin.jvm.internal.FunctionReference

internal class OfferBookingRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> { val r = receiver as OfferViewModel
            // A null scheduledTime logs CreateBookingSelectedEvent, and any set time logs
            // CreatePrebookSelectedEvent.
            r.trackEvent(r.analyticsTracker, if (r.scheduledTime == null) CreateBookingSelectedEvent else CreatePrebookSelectedEvent)
            r.sendBookingRequest() }
        else -> (receiver as PaymentMethodView).showLoading()
    }

}
