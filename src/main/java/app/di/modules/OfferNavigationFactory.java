/*
 * Providers for pickup address search. One wraps the coupon network source in an adapter. Another
 * builds the pickup search view model with four callbacks into the place-booking coordinator,
 * declared on BookingScreen. A third builds the email-confirmed check from the profile fetcher.
 */
package app.di.modules;

import app.di.AppModule;
import android.app.Application;
import app.addresssearch.PrebookingPickupSearchViewModel;
import domain.usecase.analytics.Analytics;
import app.booking.callbacks.BookingViewModelModule;
import app.booking.callbacks.PaymentMethodCheckAdapter;
import app.booking.callbacks.PendingTripsAdapter;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.configuration.ConfigurationRepository;
import app.navigation6.PlaceBookingCoordinatorImpl;
import app.coupon.network.CouponNetworkDataSource;
import app.locale.api.LocaleAwareApi;
import app.navigation2.BookingScreen;
import app.prebooking.PrebookingFunctionRef;
import app.bindings.FavouriteForwarder;
import app.user.profile.FetchUserProfileUseCaseImpl;
import app.user.email.IsUserEmailConfirmedUseCaseImpl;
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper;
import kotlin.jvm.internal.Intrinsics;
import serialization.EnumMapAdapter;

public final class OfferNavigationFactory implements Rk.d_2 {
    public static EnumMapAdapter provideOfferRepository(SharedCache state, CouponNetworkDataSource cache) {
        // The network data source is wrapped directly, and a new adapter is created per call.
        return new EnumMapAdapter(cache);
    }

    public static PrebookingPickupSearchViewModel provideOfferViewModel(BookingViewModelModule module, Application application, DefaultAddressAutoCompleteHelper addressAutoCompleteHelper, LocaleAwareApi localeManager, FetchCurrentInMemoryBookingUseCase fetchCurrentBooking, CurrentBookingHolder currentBookingHolder, PlaceBookingCoordinatorImpl placeBookingCoordinator, Analytics analytics, ConfigurationRepository configurationRepository) {
        module.getClass();
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // goToOfferScreenFromAddress takes nothing and returns void, hence arity 0.
        PrebookingFunctionRef goToOfferScreen = new PrebookingFunctionRef(0, placeBookingCoordinator, BookingScreen.class, "goToOfferScreenFromAddress", "goToOfferScreenFromAddress()V", 0, 2);
        // dismissAddressFromOffer is suspending, so its one argument is the Continuation.
        PendingTripsAdapter dismissAddress = new PendingTripsAdapter(1, placeBookingCoordinator, BookingScreen.class, "dismissAddressFromOffer", "dismissAddressFromOffer(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        // This method and goToFavouriteActions each take one domain object (create-favourite
        // params or a favourite) and return void, so each has arity 1.
        PaymentMethodCheckAdapter goToCreateFavourite = new PaymentMethodCheckAdapter(1, placeBookingCoordinator, BookingScreen.class, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0);
        FavouriteForwarder goToFavouriteActions = new FavouriteForwarder(1, placeBookingCoordinator, BookingScreen.class, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0);
        // goToCreateFavourite is cast to the raw Function1 the constructor expects. Callbacks
        // follow the configuration in the order offer screen, dismiss, create favourite, favourite
        // actions.
        return new PrebookingPickupSearchViewModel(application, addressAutoCompleteHelper, localeManager, fetchCurrentBooking, currentBookingHolder, analytics, configurationRepository, goToOfferScreen, dismissAddress, (kotlin.jvm.functions.Function1) goToCreateFavourite, goToFavouriteActions);
    }

    public static IsUserEmailConfirmedUseCaseImpl provideOfferStore(AppModule module, FetchUserProfileUseCaseImpl userProfileRepository) {
        // The confirmation check is built directly on the profile fetcher, which is passed as its
        // repository.
        return new IsUserEmailConfirmedUseCaseImpl(userProfileRepository);
    }
}
