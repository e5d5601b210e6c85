package app.di.modules

import app.booking.factory.mapToStandardDomainBookingCreateRequest
import app.booking.domain.DomainBooking
import app.booking.domain.DomainBookingCreateRequest

/**
 * Adapts mapToStandardDomainBookingCreateRequest to a two-argument function type; fareId may be
 * null.
 */
class StandardBookingCreateMapper :
    (DomainBooking, String?) -> DomainBookingCreateRequest {
    override fun invoke(
        booking: DomainBooking,
        fareId: String?
    ): DomainBookingCreateRequest {
        return mapToStandardDomainBookingCreateRequest(booking, fareId)
    }
}
