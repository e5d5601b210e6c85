package app.di.modules;

import app.fare.FetchFareUseCaseImpl;
import app.fare.usecase.FetchCurrentBookingFareUseCase;
import app.favourite.contract.FavouriteGateway;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the fare use case for the current booking; the first parameter is unused.
 */
public final class BookingStateFactory implements Factory<Object> {
    public static FetchCurrentBookingFareUseCase provideBookingState(ReservedFareCache state, FavouriteGateway currentBookingRepository, FetchFareUseCaseImpl fetchFareUseCase) {
        // Null is rejected here with the parameter name before construction.
        Intrinsics.checkNotNullParameter(currentBookingRepository, "currentBookingRepository");
        return new FetchCurrentBookingFareUseCase(currentBookingRepository, fetchFareUseCase);
    }
}
