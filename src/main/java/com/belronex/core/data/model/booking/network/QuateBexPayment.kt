/*
 * Converts a DomainTip into a TipRequest by mapping its monetary type to a base name and its
 * amount to a Double.
 */
package com.belronex.core.data.model.booking.network

import app.booking.factory.MonetaryMapper
import app.tipping.DomainTip

fun DomainTip.toTipRequest(): TipRequest {
    return TipRequest(
        base = with(MonetaryMapper) { monetaryAmount.type.toMonetaryAmountBase() }?.name.orEmpty(),
        value = monetaryAmount.amountAsType?.toDouble() ?: 0.0
    )
}
