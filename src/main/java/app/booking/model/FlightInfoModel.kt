/*
 * Carries flight, time, terminal, passenger and bag values as display strings, with an optional
 * click callback.
 */
package app.booking.model

data class FlightInfoModel(
    val flight: String? = null,
    val time: String? = null,
    val terminal: String? = null,
    val totalPassengers: String? = null,
    val totalSmallBags: String? = null,
    val totalLargeBags: String? = null,
    val onClick: (() -> Unit)? = null,
)
