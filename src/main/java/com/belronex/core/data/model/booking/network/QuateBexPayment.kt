package com.belronex.core.data.model.booking.network

import app.booking.factory.MonetaryMapper
import app.tipping.DomainTip

/**
 * An unmapped currency type gives an empty currency string, and a missing amount is sent as 0.0.
 */
fun DomainTip.toTipRequest(): TipRequest {
    return TipRequest(
        currency = MonetaryMapper.toMonetaryAmountBase(monetaryAmount.type)?.name.orEmpty(),
        amount = monetaryAmount.amountAsType?.toDouble() ?: 0.0
    )
}
