package app.tipping

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

/**
 * Wraps a single monetary amount so a tip can be passed and compared as one value.
 */
public data class DomainTip(
    public val monetaryAmount: DomainMonetaryAmount
)

/** How a tip is counted, under the name the tip files give it. */
typealias TipType = app.monetary.TipType

/** The tip of a server amount; none when the amount carries neither a value nor a sum. */
fun com.belronex.core.data.model.monetary.MonetaryAmount?.toDomainTip(): DomainTip? =
    with(app.booking.factory.MonetaryMapper) { toDomainMonetaryAmount() }?.let { DomainTip(it) }
