/*
 * Pairs a map start position, possibly null, with a flag for the fleet default location.
 */
package app.booking.map

import app.domain.address.DomainCoordinates

data class FirstMapLocation(val coordinates: DomainCoordinates?, val isDefaultFleetLocation: Boolean)
