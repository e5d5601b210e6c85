/*
 * Provides the ride support config and the update-booking use case. The config is built with no
 * arguments, and the use case combines booking data, request lookup and update-and-confirm steps.
 */
package app.di.modules;

import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.updatebooking.UpdateBookingUseCaseImpl;
import booking.update.UpdateAndConfirmCurrentBookingUseCase;
import app.booking4.BookingRepository;
import app.domain.bookingrequest.GetBookingRequestUseCaseImpl;
import app.support.RideSupportConfig;

public final class RideSupportFactory implements Rk.d_2 {
    public static RideSupportConfig provideRideSupportConfig(ReservedFareCache providerInfo) {
        // Dereferencing makes a null argument throw before the config is built.
        providerInfo.getClass();
        return new RideSupportConfig();
    }

    public static UpdateBookingUseCaseImpl provideRideSupport(FormInputLabelContent state, BookingRepository bookingRepository, GetBookingRequestUseCaseImpl getBookingRequestUseCase, UpdateAndConfirmCurrentBookingUseCase updateAndConfirmCurrentBooking, FetchCurrentInMemoryBookingUseCase fetchCurrentBookingUseCase) {
        // The constructor order differs from the parameters: the current-booking fetcher comes
        // first, then the repository, the request use case and the update-and-confirm step.
        return new UpdateBookingUseCaseImpl(fetchCurrentBookingUseCase, bookingRepository, getBookingRequestUseCase, updateAndConfirmCurrentBooking);
    }
}
