package modules;

import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking.pickup.FetchDeliveryFleetsUseCase;
import offers.datasource.OfferNetworkDataSource;

/** The fleets and offers of the booking being made, from the offer service; the module is never read. */
public final class OfferUseCaseProviders implements Rk.d_2<Object> {
    public static FetchDeliveryFleetsUseCase provideFetchOfferUseCase(OfferModule $this$provideFetchOfferUseCase,
            FetchCurrentInMemoryBookingUseCase fetchCurrentBooking, OfferNetworkDataSource offerNetworkDataSource) {
        return new FetchDeliveryFleetsUseCase(fetchCurrentBooking, offerNetworkDataSource);
    }
}
