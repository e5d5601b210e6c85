/*
 * Groups a booking's optional pickup address, via-stop list and destination address.
 */
package app.booking.domain

import com.belronex.core.domain.model.address.DomainAddress

data class DomainBookingAddresses(
    val pickup: DomainAddress?,
    val vias: List<DomainAddress>?,
    val destination: DomainAddress?
)
