package app.di.modules

import app.booking.factory.mapToOfferFareRequestBody
import com.belronex.core.data.model.fare.FetchFareRequestBody
import app.booking.domain.DomainBooking

/**
 * Adapts mapToOfferFareRequestBody to a function type so it can be passed where a mapper is
 * expected.
 */
class MapToOfferFareRequestFunction :
    (DomainBooking) -> FetchFareRequestBody {

    override fun invoke(booking: DomainBooking): FetchFareRequestBody {
        return mapToOfferFareRequestBody(booking)
    }
}
