package app.fare2

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

/**
 * Every price field is nullable, so callers must cope with a fare that carries a type but no
 * amount.
 */
data class DomainFare(

    /**
     * The total fare price amount
     */
    val price: Double? = null,
    /**
     * The total fare price amount, rounded.
     */
    val roundedPrice: Double? = null,
    /**
     * The lower and upper boundary fare estimate prices.
     */
    val priceRange: DomainFareRange? = null,
    /**
     * The surged price
     */
    val surgePrice: DomainMonetaryAmount? = null,
    /**
     * The [FareType] for the current estimate
     */
    val type: FareType,
    /**
     * The current fare currency code
     */
    val currencyCode: String? = null,
    /**
     * The current fare currency symbol
     */
    val currencySymbol: String? = null
) {

    /**
     * Builds a fixed fare from a price and currency alone; rounded price, range, surge and symbol
     * stay null.
     */
    constructor(price: Double?, currencyCode: String?) : this(price, null, null, null, FareType.FIXED, currencyCode, null)

    /**
     * Writes out every field explicitly, matching the data-class format so log output stays
     * readable.
     */
    override fun toString(): String {
        return "DomainFare(price=$price, roundedPrice=$roundedPrice, priceRange=$priceRange, surgePrice=$surgePrice, type=$type, currencyCode=$currencyCode, currencySymbol=$currencySymbol)"
    }
}
