/*
 * Holds an optional address, null by default; toString labels it DomainCurrentActiveBooking.
 */
package app.booking.domain

import com.belronex.core.domain.model.address.DomainAddress

data class CurrentActiveBooking2(
        val addresses: DomainAddress? = null
) {
    override fun toString(): String = "DomainCurrentActiveBooking(addresses=$addresses)"
}
