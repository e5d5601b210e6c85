/*
 * Builds the cancel-booking use case from the booking repository. It also builds the
 * CurrentBookingHolder, which many providers in this package take as a shared dependency.
 */
package app.di.modules;

import app.booking.cancel.CancelBookingUseCase;
import app.booking.current.CurrentBookingHolder;
import app.booking4.BookingRepository;
import app.favourite.contract.FavouriteGateway;
import kotlin.jvm.internal.Intrinsics;

public final class CurrentBookingModule2 implements Rk.d_2 {
    public static final CancelBookingUseCase provideBookingRepository(final ReservedFareCache module, final BookingRepository bookingRepository) {
        return new CancelBookingUseCase(bookingRepository);
    }

    public static final CurrentBookingHolder provideCurrentBooking(final FormInputLabelContent module, final FavouriteGateway currentBookingRepository) {
        // The gateway is the holder's only constructor argument, so a null is rejected here rather
        // than inside the holder.
        Intrinsics.checkNotNullParameter(currentBookingRepository, "currentBookingRepository");

        return new CurrentBookingHolder(currentBookingRepository);
    }
}
