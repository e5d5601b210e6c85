/*
 * A no-argument callable reference switched on kind. Kind 0 tracks
 * Prebook7DaysDialogViewedBookingEvent through the OfferViewModel receiver's analyticsTracker. Any
 * other kind closes an ActivityCloser receiver.
 */
package app.booking.offer

import analytics.events2.Prebook7DaysDialogViewedBookingEvent
import app.ui.common.trackEvent
import kotlin.jvm.internal.FunctionReference
import payment.dialog.ActivityCloser

internal class OfferErrorCallbackRef(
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
        else -> (receiver as ActivityCloser).close()
    }
}
