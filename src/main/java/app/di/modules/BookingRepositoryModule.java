/*
 * Static providers for the tormenix payment properties use case, the current booking fare use case
 * and the favourites search view. Each builds a new object from its arguments and keeps nothing,
 * so the methods can be called in any order.
 */
package app.di.modules;

import activitytracking.ActivityContextHolder;
import app.bindings.EmptyHolder;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.fare.FetchFareUseCaseImpl;
import app.fare.usecase.FetchCurrentBookingFareUseCase;
import app.favourite.contract.FavouriteGateway;
import app.favourite.select.FavouriteSearchViewImpl;
import app.tormenix.ManageTormenixPaymentPropertiesInBookingUseCaseImpl;
import app.navigation3.SecondaryNavigationLauncher;
import app.scope.ActivityScope;

public final class BookingRepositoryModule implements Rk.d_2 {
    /**
     * The in-memory booking fetch and the booking holder are passed unchecked; the receiver is
     * unused.
     */
    public static ManageTormenixPaymentPropertiesInBookingUseCaseImpl provideVehicleUseCase(EmptyHolder $this$provideVehicleUseCase, FetchCurrentInMemoryBookingUseCase fetchUseCase, CurrentBookingHolder currentBookingHolder) {
        return new ManageTormenixPaymentPropertiesInBookingUseCaseImpl(fetchUseCase, currentBookingHolder);
    }

    /**
     * The favourite gateway is null-checked and fills the current booking repository slot. The
     * fare use case is passed unchecked.
     */
    public static FetchCurrentBookingFareUseCase provideCurrentBookingUseCase(FormInputLabelContent $this$provideCurrentBookingUseCase, FavouriteGateway currentBookingRepository, FetchFareUseCaseImpl fetchFareUseCase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentBookingRepository, "currentBookingRepository");
        return new FetchCurrentBookingFareUseCase(currentBookingRepository, fetchFareUseCase);
    }

    /**
     * The ActivityScope argument is ignored. The view receives the context provider itself, not an
     * activity taken from it, together with the navigation launcher as its callback.
     */
    public static FavouriteSearchViewImpl provideRouteUseCase(ActivityScope activityContextHolder, ActivityContextHolder contextProvider, SecondaryNavigationLauncher onFavouritesSearchViewCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        return new FavouriteSearchViewImpl(contextProvider, onFavouritesSearchViewCallback);
    }
}
