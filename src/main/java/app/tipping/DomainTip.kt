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
