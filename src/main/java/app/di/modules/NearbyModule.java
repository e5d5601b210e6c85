/*
 * Builds the nearby repository from the favourite gateway, and the nearby state from the in-memory
 * booking fetch plus the current-booking holder.
 */
package app.di.modules;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.favourite.contract.FavouriteGateway;
import app.nearby.NearbyRepository;
import app.nearby.state.NearbyState;
import kotlin.jvm.internal.Intrinsics;

public final class NearbyModule implements Rk.d_2 {

    public static final NearbyRepository provideNearbyRepository(ReservedFareCache module, FavouriteGateway currentBookingRepository) {
        // Rejects a null gateway before the repository is built; the state provider below checks
        // nothing.
        Intrinsics.checkNotNullParameter(currentBookingRepository, "currentBookingRepository");

        return new NearbyRepository(currentBookingRepository);
    }

    public static final NearbyState provideNearbyState(final FormInputLabelContent module, final FetchCurrentInMemoryBookingUseCase currentBooking, final CurrentBookingHolder currentBookingHolder) {
        return new NearbyState(currentBooking, currentBookingHolder);
    }
}
