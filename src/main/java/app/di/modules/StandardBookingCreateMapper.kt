package app.di.modules

import app.booking.factory.mapToStandardDomainBookingCreateRequest
import com.belronex.core.domain.model.booking.DomainBooking
import com.belronex.core.domain.model.booking.DomainBookingCreateRequest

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
