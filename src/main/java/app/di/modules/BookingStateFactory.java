/*
 * Builds the fetch-current-booking-fare use case from the favourite gateway and the fare fetcher,
 * failing fast with the parameter name if the gateway is null.
 */
package app.di.modules;

import app.fare.FetchFareUseCaseImpl;
import app.fare.usecase.FetchCurrentBookingFareUseCase;
import app.favourite.contract.FavouriteGateway;
import kotlin.jvm.internal.Intrinsics;

public final class BookingStateFactory implements Rk.d_2<Object> {
    public static FetchCurrentBookingFareUseCase provideBookingState(ReservedFareCache state, FavouriteGateway currentBookingRepository, FetchFareUseCaseImpl fetchFareUseCase) {
        Intrinsics.checkNotNullParameter(currentBookingRepository, "currentBookingRepository");
        return new FetchCurrentBookingFareUseCase(currentBookingRepository, fetchFareUseCase);
    }
}
