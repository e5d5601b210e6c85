package modules;

import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking.pickup.BookingRouteUseCase;
import app.di.PaymentModule;
import app.fleet.domain.CurrentFleetsRepository;
import offers.datasource.OfferNetworkDataSource;

/**
 * The route and fleets of the booking being edited, as the history edit takes them (the ride screen's
 * view model, which it also provides, waits on classes no file holds); the module is never read.
 */
public final class RideViewModelProviders implements Rk.d_2<Object> {
    public static BookingRouteUseCase provideSelectPaymentUseCase(PaymentModule $this$provideSelectPaymentUseCase,
            FetchCurrentInMemoryBookingUseCase fetchBooking, CurrentFleetsRepository currentFleetsRepository,
            OfferNetworkDataSource offerNetworkDataSource) {
        return new BookingRouteUseCase(fetchBooking, currentFleetsRepository, offerNetworkDataSource);
    }
}
