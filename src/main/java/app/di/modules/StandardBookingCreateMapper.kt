package app.di.modules

import app.booking.factory.toBookingRequest
import app.booking.domain.DomainBooking
import app.booking.domain.DomainBookingCreateRequest

/**
 * Adapts the standard booking request mapping (toBookingRequest) to a two-argument function type; fareId may be
 * null.
 */
class StandardBookingCreateMapper :
    (DomainBooking, String?) -> DomainBookingCreateRequest {
    override fun invoke(
        booking: DomainBooking,
        fareId: String?
    ): DomainBookingCreateRequest {
        return toBookingRequest(booking, fareId)
    }
}
