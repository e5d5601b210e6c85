/*
 * Holds an optional trip id, null by default, printed as DomainGoogleFeetEngine.
 */
package app.booking.domain

data class GoogleFeetEngine(val tripId: String? = null) {
    override fun toString(): String = "DomainGoogleFeetEngine(tripId=$tripId)"
}
