package app.tipping

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

/**
 * Wraps a single monetary amount so a tip can be passed and compared as one value.
 */
public data class DomainTip(
    public val monetaryAmount: DomainMonetaryAmount
)
