/*
 * Static providers for the AlreVel address view model, dropoff address suggestions, the pickup
 * address use case and the settings view model factory, each returning a freshly built object.
 * Screen callbacks go in as reference objects bound to one concrete implementation and naming the
 * interface method and its JVM signature. The view model can call back into FavouriteEditViewImpl
 * or SettingsFlowImpl only through those references. The providers keep no state of their own, so
 * call order does not matter.
 */
package app.di.modules;

import android.app.Application;
import app.actions.EditAddressBackAction;
import app.address2.AddressSuggestionsUseCase;
import app.addresses.DropoffAddressFilter;
import app.addresses.RecentAddressesSource;
import app.addresssearch.AddressSearchUseCase;
import app.addressselection.PickupAddressUseCase;
import domain.usecase.analytics.Analytics;
import app.bindings.SettingsStartReference;
import app.di.FavouritesModule;
import app.booking.current.CurrentBookingHolder;
import app.callbackrefs.EditAddressBackReference;
import app.alrevel.AlreVelAddressViewModel;
import app.favouriteaddress.FavouriteAddressUseCase;
import app.favourite.select.FavouriteEditView;
import app.favourite.select.FavouriteEditViewImpl;
import app.getcurrentbooking.GetCurrentBookingUseCase;
import app.inject.InstanceFactory;
import app.navigation5.NavigationParamsProvider;
import app.settings.SettingsViewModelFactory;
import app.settingsflow.SettingsFlow;
import app.settingsflow.SettingsFlowImpl;
import app.starter.StarterHost;

public final class AlreVelModule implements InstanceFactory {
   public static AlreVelAddressViewModel provideAlreVelAddressViewModel(FavouritesModule module, Application application, NavigationParamsProvider navigationParamsProvider, AddressSearchUseCase addressSearchUseCase, FavouriteAddressUseCase favouriteAddressUseCase, FavouriteEditViewImpl favouriteEditViewImpl, Analytics analytics) {
      // A null module throws NullPointerException here, before the view model or its callbacks are
      // created.
      module.getClass();
      // Both references call onBackFromAlreVelAddress, so either callback gives the same
      // back navigation.
      return new AlreVelAddressViewModel(application, navigationParamsProvider, addressSearchUseCase, favouriteAddressUseCase, new EditAddressBackReference(0, favouriteEditViewImpl, FavouriteEditView.class, "onBackFromAlreVelAddress", "onBackFromAlreVelAddress()V", 0, 3), analytics, new EditAddressBackAction(0, favouriteEditViewImpl, FavouriteEditView.class, "onBackFromAlreVelAddress", "onBackFromAlreVelAddress()V", 0, 1));
   }

   /**
    * Built with the dropoff filter; the filter argument is what sets this
    * AddressSuggestionsUseCase apart from the pickup one built in CreateFavouriteModule, since
    * both share the same recent-addresses source type.
    */
   public static AddressSuggestionsUseCase provideDropoffAddressSuggestionsUseCase(StoreScope storeScope, RecentAddressesSource recentAddressesSource, DropoffAddressFilter dropoffAddressFilter) {
      return new AddressSuggestionsUseCase(recentAddressesSource, dropoffAddressFilter);
   }

   public static PickupAddressUseCase providePickupAddressUseCase(ComposableUtils model, GetCurrentBookingUseCase getCurrentBookingUseCase, CurrentBookingHolder currentBookingHolder) {
      // PickupAddressUseCase gets both the booking lookup and the current booking holder;
      // BookingStatusUseCase and DeliveryAddressUseCase are built from the same pair in other
      // modules.
      return new PickupAddressUseCase(getCurrentBookingUseCase, currentBookingHolder);
   }

   public static SettingsViewModelFactory provideSettingsViewModelFactory(StarterHost starterHost, Application application, NavigationParamsProvider navigationParamsProvider, SettingsFlowImpl settingsFlowImpl) {
      // The settings factory gets SettingsFlow.start bound to settingsFlowImpl; the leading 2
      // matches start's two parameters, navigation params and a Continuation, so the start call is
      // suspending.
      return new SettingsViewModelFactory(application, navigationParamsProvider, new SettingsStartReference(2, settingsFlowImpl, SettingsFlow.class, "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
   }
}
