/*
 * Static providers for the create-favourite view model, pickup address suggestions, the reading
 * view model factory and the booking status use case, each built fresh per call. The view model
 * receives two callbacks bound to one FavouriteNavigatorImpl: dismiss, which takes no arguments,
 * and goToConfirmFavourite, which takes a favourite type and an address. The factory receives
 * ReadingNavigator.start bound to the injected implementation. No state is kept between calls.
 */
package app.di.modules;

import android.app.Application;
import app.address2.AddressSuggestionsUseCase;
import app.addresses.PickupAddressFilter;
import app.addresses.RecentAddressesSource;
import app.addresssearch.AddressSearchUseCase;
import domain.usecase.analytics.Analytics;
import app.bindings.ReadingStartReference;
import app.booking.callbacks.ConfirmFavouriteReference;
import app.booking.callbacks.FavouriteDismissActionReference;
import app.di.FavouritesModule;
import app.booking.current.CurrentBookingHolder;
import app.bookingstatus.BookingStatusUseCase;
import app.favouriteaddress.FavouriteAddressUseCase;
import app.favouriteedit.FavouriteNavigator;
import app.favouriteedit.FavouriteNavigatorImpl;
import app.favourites.inject.CreateFavouriteViewModel;
import app.getcurrentbooking.GetCurrentBookingUseCase;
import app.inject.InstanceFactory;
import app.navigation5.NavigationParamsProvider;
import app.readingnav.ReadingNavigator;
import app.readingnav.ReadingNavigatorImpl;
import app.readingui.ReadingViewModelFactory;
import app.starter.StarterHost;

public final class CreateFavouriteModule implements InstanceFactory {
   public static CreateFavouriteViewModel provideCreateFavouriteViewModel(FavouritesModule module, Application application, NavigationParamsProvider navigationParamsProvider, AddressSearchUseCase addressSearchUseCase, FavouriteAddressUseCase favouriteAddressUseCase, FavouriteNavigatorImpl navigator, Analytics analytics) {
      // A null module throws NullPointerException before either callback is created.
      module.getClass();
      // goToConfirmFavourite takes a DomainFavouriteType and a DomainAddress and returns void,
      // hence the 2; dismiss reports 0 to match its empty parameter list.
      return new CreateFavouriteViewModel(application, navigationParamsProvider, addressSearchUseCase, favouriteAddressUseCase, new FavouriteDismissActionReference(0, navigator, FavouriteNavigator.class, "dismiss", "dismiss()V", 0, 0), analytics, new ConfirmFavouriteReference(2, navigator, FavouriteNavigator.class, "goToConfirmFavourite", "goToConfirmFavourite(Lcom/belronex/core/domain/model/favourites/DomainFavouriteType;Lcom/belronex/core/domain/model/address/DomainAddress;)V", 0));
   }

   /**
    * The same AddressSuggestionsUseCase type is built with the dropoff filter in
    * AlreVelModule.
    */
   public static AddressSuggestionsUseCase providePickupAddressSuggestionsUseCase(StoreScope storeScope, RecentAddressesSource recentAddressesSource, PickupAddressFilter pickupAddressFilter) {
      // The recent-addresses source comes first and the filter second, matching the order used for
      // the dropoff suggestions.
      return new AddressSuggestionsUseCase(recentAddressesSource, pickupAddressFilter);
   }

   public static ReadingViewModelFactory provideReadingViewModelFactory(StarterHost starterHost, Application application, NavigationParamsProvider navigationParamsProvider, ReadingNavigatorImpl readingNavigatorImpl) {
      // ReadingNavigator.start is bound to readingNavigatorImpl; its two parameters, navigation
      // params and a Continuation, give the 2 and make it suspending.
      return new ReadingViewModelFactory(application, navigationParamsProvider, new ReadingStartReference(2, readingNavigatorImpl, ReadingNavigator.class, "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
   }

   public static BookingStatusUseCase provideBookingStatusUseCase(ComposableUtils model, GetCurrentBookingUseCase getCurrentBookingUseCase, CurrentBookingHolder currentBookingHolder) {
      // The status use case gets the booking lookup first and the holder second, the same pair the
      // pickup and delivery address use cases get.
      return new BookingStatusUseCase(getCurrentBookingUseCase, currentBookingHolder);
   }
}
