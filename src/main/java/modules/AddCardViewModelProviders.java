package modules;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking3.LocalizedBookingUseCase;
import app.booking4.BookingRepository;
import app.bookingdate2.GetBookingDateUseCaseImpl;
import app.fin.AddCardNavigatorImpl;
import app.navigation5.NavigationParamsProvider;
import viewmodelfactory.ReasonDialogFactory;

/**
 * The booking in memory's pickup date, confirming a delivery at the backend, and the add-card host's
 * view model; the modules are never read.
 */
public final class AddCardViewModelProviders implements Rk.d_2<Object> {
    /**
     * The add-card host's view model. Its navigator has no start (the host's layout sets the flow's
     * graph), so the screen's navigation parameters are handed to nothing.
     */
    public static ReasonDialogFactory provideAddCardViewModel(SavedStateHandle $this$provideAddCardViewModel,
            Application application, NavigationParamsProvider navigationParamsProvider, AddCardNavigatorImpl navigator) {
        return new ReasonDialogFactory(application, navigationParamsProvider, null);
    }

    public static GetBookingDateUseCaseImpl provideGetBookingDateUseCase(BookingUseCaseModule $this$provideGetBookingDateUseCase,
            FetchCurrentInMemoryBookingUseCase fetchCurrentBooking) {
        return new GetBookingDateUseCaseImpl(fetchCurrentBooking);
    }

    public static LocalizedBookingUseCase provideDeliveryBookingSnapshotUseCase(DeliveryBookingModule $this$provideDeliveryBookingSnapshotUseCase,
            FetchCurrentInMemoryBookingUseCase fetchCurrentBooking, BookingRepository bookingRepository,
            CurrentBookingHolder currentBookingHolder) {
        return new LocalizedBookingUseCase(fetchCurrentBooking, bookingRepository, currentBookingHolder);
    }
}
