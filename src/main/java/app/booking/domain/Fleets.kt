/*
 * Wraps a list of Fleet values, printed under the label DomainFleets.
 */
package app.booking.domain

import app.annotations.ModelMarker

@ModelMarker
data class Fleets(val fleets: List<Fleet>) {
    override fun toString(): String = "DomainFleets(fleets=$fleets)"
}
