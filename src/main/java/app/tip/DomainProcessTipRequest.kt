/*
 * Bundles a booking id, tip and payment method for processing a tip.
 */
package app.tip

import app.parcel.PaymentMethod2
import app.tipping.DomainTip

data class DomainProcessTipRequest(
    val bookingId: String,
    val tip: DomainTip,
    val paymentMethod: PaymentMethod2
)
