package app.di.modules

import app.booking.factory.mapToOfferFareRequestBody
import com.belronex.core.data.model.fare.FetchFareRequestBody
import com.belronex.core.domain.model.booking.DomainBooking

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
