package app.fare2

/** How a fare is given: a fixed price, an estimate, or a range. */
enum class FareType {
    FIXED, ESTIMATE, RANGE;

    /** The kinds under the names the fare labels give them: flat rate, standard (metered) and smart meter. */
    companion object {
        val FlatRate = FIXED
        val Standard = ESTIMATE
        val SmartMeter = RANGE
    }
}

/** The fare kind under the name the fare source gives it. */
typealias FareEstimateType = FareType

/** The fare and its range under the names the fare files give them. */
typealias Fare = DomainFare
typealias FareRange = DomainFareRange
