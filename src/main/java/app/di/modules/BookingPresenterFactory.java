/*
 * Acts as a Dagger Factory whose get() builds a scope from the configuration holder's shared
 * instance. It also holds static providers for a current-booking lookup and the localized payment
 * use case, each built fresh from its arguments.
 */
package app.di.modules;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking3.LocalizedPaymentUseCase;
import app.booking4.BookingRepository;
import app.currentbooking.CurrentBookingLookup;
import app.di.providers.ConfigurationHolder;
import app.favourite.contract.FavouriteGateway;
import concurrency.ScopeProvider;
import context.ResultsProvider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

public final class BookingPresenterFactory implements Factory {
    @Override
    public Object get() {
        // The companion singleton is read on each call, so every get() creates a new scope. The
        // cast throws ClassCastException if the holder returns something other than a
        // ResultsProvider.
        return ScopeProvider.create((ResultsProvider) ConfigurationHolder.ConfigurationHolderCompanion.INSTANCE.get());
    }

    /**
     * The lookup combines the booking repository with the favourite gateway. A null gateway fails
     * here, with its parameter name.
     */
    public static CurrentBookingLookup provideBookingPresenter(ReservedFareCache state, BookingRepository bookingRepository, FavouriteGateway currentBookingRepository) {
        Intrinsics.checkNotNullParameter(currentBookingRepository, "currentBookingRepository");
        return new CurrentBookingLookup(bookingRepository, currentBookingRepository);
    }

    public static LocalizedPaymentUseCase provideFareCalculator(FormInputLabelContent state, FetchCurrentInMemoryBookingUseCase fetchCurrentBooking, BookingRepository bookingRepository, CurrentBookingHolder currentBookingHolder) {
        return new LocalizedPaymentUseCase(fetchCurrentBooking, bookingRepository, currentBookingHolder);
    }
}
