package app.fare2

/**
 * Represents the boundary prices applicable to a fare estimate.
 */
data class DomainFareRange(
    val minimumPrice: Double,
    val maximumPrice: Double
) {

    /**
     * Prints both bounds, e.g. DomainFareRange(minimumPrice=10.0, maximumPrice=15.0).
     */
    override fun toString(): String {
        return "DomainFareRange(minimumPrice=$minimumPrice, maximumPrice=$maximumPrice)"
    }
}
