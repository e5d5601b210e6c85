/*
 * Builds the same fetch-current-booking-fare use case as BookingStateFactory, in the same way: the
 * favourite gateway is null-checked by name, then paired with the fare fetcher.
 */
package app.di.modules;

import app.fare.FetchFareUseCaseImpl;
import app.fare.usecase.FetchCurrentBookingFareUseCase;
import app.favourite.contract.FavouriteGateway;
import kotlin.jvm.internal.Intrinsics;

public final class BookingStateSecondFactory implements Rk.d_2<Object> {
    public static FetchCurrentBookingFareUseCase provideBookingStateCopy(ReservedFareCache state, FavouriteGateway currentBookingRepository, FetchFareUseCaseImpl fetchFareUseCase) {
        Intrinsics.checkNotNullParameter(currentBookingRepository, "currentBookingRepository");
        return new FetchCurrentBookingFareUseCase(currentBookingRepository, fetchFareUseCase);
    }
}
