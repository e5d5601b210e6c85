/*
 * Supplies two booking objects: a storage factory that is shared, not rebuilt, and a confirmation
 * view model. The view model's only callback goes to the place-booking coordinator's suspend
 * BookingScreen.onBookingConfirmed.
 */
package app.di.modules;

import android.app.Application;

import app.booking.callbacks.ItemCountHandler;
import app.booking.callbacks.ViewModelModule;
import app.favourites.ScopesStorageFactory;
import app.navigation2.BookingScreen;
import app.navigation6.PlaceBookingCoordinatorImpl;
import app.paymentauth.PaymentAuthorizationConfirmationViewModel;

public final class BookingProviders implements Rk.d_2 {
    public static ScopesStorageFactory provideEmptyBookingStore(ScopesModule scopesModule) {
        // Every call returns the same INSTANCE rather than building a new object.
        return ScopesStorageFactory.INSTANCE;
    }

    public static PaymentAuthorizationConfirmationViewModel provideBookingConfirmationHelper(ViewModelModule viewModelModule, Application application, PlaceBookingCoordinatorImpl coordinator) {
        return new PaymentAuthorizationConfirmationViewModel(application,
                new ItemCountHandler(1, coordinator, BookingScreen.class, "onBookingConfirmed",
                "onBookingConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
    }
}
