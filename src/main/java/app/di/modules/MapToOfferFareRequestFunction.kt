package app.di.modules

import app.booking.factory.FareMapper.toFetchFareRequestBody
import com.belronex.core.data.model.fare.FetchFareRequestBody
import app.booking.domain.DomainBooking

/**
 * Adapts the fare mapper's toFetchFareRequestBody (null until the offer and both addresses are
 * known) to a function type so it can be passed where a mapper is expected.
 */
class MapToOfferFareRequestFunction :
    (DomainBooking) -> FetchFareRequestBody? {

    override fun invoke(booking: DomainBooking): FetchFareRequestBody? {
        return booking.toFetchFareRequestBody()
    }
}
