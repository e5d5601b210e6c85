/*
 * Groups a fleet's id, name, type, mutable offer list and optional ETA; toString prints eta before
 * type.
 */
package app.booking.domain

import java.util.ArrayList

data class Fleet(
        val id: String,
        val name: String,
        val offers: ArrayList<Offer2>,
        val type: FleetType?,
        val eta: Int? = null) {
    override fun toString(): String =
            "DomainFleet(id=$id, name=$name, offers=$offers, eta=$eta, type=$type)"
}
