/*
 * Holds an offer's fare, discounted fare and ETA as mutable, nullable fields.
 */
package app.booking.offer

import app.fare2.Fare

data class DomainOfferProps(
    var domainFare: Fare? = null,
    var domainDiscountedFare: Fare? = null,
    var eta: String? = null
)
