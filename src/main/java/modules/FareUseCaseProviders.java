package modules;

import app.favourite.contract.FavouriteGateway;
import app.fare.FetchFareUseCaseImpl;
import app.fare.usecase.FetchCurrentBookingFareUseCase;

/** The fare of the booking being made, from the fare service; the module is never read. */
public final class FareUseCaseProviders implements Rk.d_2<Object> {
    public static FetchCurrentBookingFareUseCase provideFetchBookingFareUseCase(BookingUseCaseModule $this$provideFetchBookingFareUseCase,
            FavouriteGateway currentBookingRepository, FetchFareUseCaseImpl fetchFareUseCase) {
        return new FetchCurrentBookingFareUseCase(currentBookingRepository, fetchFareUseCase);
    }
}
