/*
 * Static providers for the favourite navigator, a context resource provider, the polling config
 * and the pickup address view model, each returning a new instance. The view model gets a dismiss
 * callback plus create-favourite and favourite-actions callbacks, all bound to
 * PlaceDeliveryCoordinatorImpl through references that name a FavouritesScreen method and its JVM
 * signature. The callback set mirrors the delivery address screen in DeliveryAddressModule.
 */
package app.di.modules;

import android.app.Application;
import activitytracking.ActivityContextHolder;
import app.addresspicker.PickupAddressViewModel;
import app.addresssearch.AddressSearchUseCase;
import app.addressselection.PickupAddressUseCase;
import domain.usecase.analytics.Analytics;
import app.bindings.PickupFavouriteActionsReference;
import app.booking.callbacks.PickupCreateFavouriteReference;
import app.booking.callbacks.ScreenModule;
import app.favouriteaddress.FavouriteAddressUseCase;
import app.favouriteedit.FavouriteNavigatorImpl;
import app.inject.InstanceFactory;
import app.navigation2.FavouritesScreen;
import app.navigation6.PlaceDeliveryCoordinatorImpl;
import app.pickup.PickupDismissReference;
import app.pollingconfig.PollingConfig;
import app.resourceaccess.ContextResourceProvider;
import app.scopes.NavigatorScope;
import kotlin.jvm.internal.Intrinsics;

public final class PickupAddressModule implements InstanceFactory {
   public static FavouriteNavigatorImpl provideFavouriteNavigator(NavigatorScope scope, ActivityContextHolder contextProvider) {
      // A null holder throws before the navigator is built from it.
      Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
      return new FavouriteNavigatorImpl(contextProvider);
   }

   public static ContextResourceProvider provideContextResourceProvider(FlowUtils scope, ActivityContextHolder contextProvider) {
      Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
      // The resource provider receives the holder itself, not its application, unlike the
      // formatter providers.
      return new ContextResourceProvider(contextProvider);
   }

   public static PollingConfig providePollingConfig(ModuleScope model) {
      // A null model throws NullPointerException here.
      model.getClass();
      // Built with the fixed argument 7 on every call, so every PollingConfig from this provider
      // is configured alike.
      return new PollingConfig(7);
   }

   public static PickupAddressViewModel providePickupAddressViewModel(ScreenModule module, Application application, AddressSearchUseCase addressSearchUseCase, FavouriteAddressUseCase favouriteAddressUseCase, PickupAddressUseCase pickupAddressUseCase, Analytics analytics, PlaceDeliveryCoordinatorImpl coordinator) {
      // A null module throws before any handler is created.
      module.getClass();
      // onPickupAddressDismissed takes no arguments, matching the 0.
      PickupDismissReference dismissHandler = new PickupDismissReference(0, coordinator, FavouritesScreen.class, "onPickupAddressDismissed", "onPickupAddressDismissed()V", 0, 2);
      // goToCreateFavourite and goToFavouriteActions each take one argument and return void.
      PickupCreateFavouriteReference createFavouriteHandler = new PickupCreateFavouriteReference(1, coordinator, FavouritesScreen.class, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0);
      PickupFavouriteActionsReference favouriteActionsHandler = new PickupFavouriteActionsReference(1, coordinator, FavouritesScreen.class, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0, 1);
      // The constructor takes the three handlers after the use cases, with analytics and the
      // pickup use case last.
      return new PickupAddressViewModel(application, addressSearchUseCase, favouriteAddressUseCase, dismissHandler, createFavouriteHandler, favouriteActionsHandler, analytics, pickupAddressUseCase);
   }
}
