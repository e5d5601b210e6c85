package app.di.modules;

import android.app.Application;
import activitytracking.ActivityContextHolder;
import app.addresspicker.DeliveryAddressViewModel;
import app.addresssearch.AddressSearchUseCase;
import app.addressselection.DeliveryAddressUseCase;
import domain.usecase.analytics.Analytics;
import app.bindings.DeliveryDismissReference;
import app.booking.callbacks.DeliveryCreateFavouriteReference;
import app.booking.callbacks.DeliveryFavouriteActionsReference;
import app.booking.callbacks.ScreenModule;
import app.favouriteaddress.FavouriteAddressUseCase;
import app.favouritenamecheck.ValidateFavouriteNameUseCase;
import app.favouritenames.FavouriteNameRules;
import app.favourites.CurrencyAmountFormatter;
import app.fin.AddCardNavigatorImpl;
import app.inject.InstanceFactory;
import app.navigation2.AddressScreen;
import app.navigation6.AddressCoordinatorImpl;
import app.scopes.NavigatorScope;
import kotlin.jvm.internal.Intrinsics;

public final class DeliveryAddressModule implements InstanceFactory {
   public static AddCardNavigatorImpl provideAddCardNavigator(NavigatorScope scope, ActivityContextHolder contextProvider) {
      Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
      return new AddCardNavigatorImpl(contextProvider);
   }

   public static CurrencyAmountFormatter provideCurrencyAmountFormatter(FlowUtils scope, ActivityContextHolder contextProvider) {
      Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
      return new CurrencyAmountFormatter(contextProvider.getApplication());
   }

   public static ValidateFavouriteNameUseCase provideValidateFavouriteNameUseCase(ModuleScope model, FavouriteNameRules favouriteNameRules) {
      return new ValidateFavouriteNameUseCase(favouriteNameRules);
   }

   public static DeliveryAddressViewModel provideDeliveryAddressViewModel(ScreenModule module, Application application, AddressSearchUseCase addressSearchUseCase, FavouriteAddressUseCase favouriteAddressUseCase, DeliveryAddressUseCase deliveryAddressUseCase, Analytics analytics, AddressCoordinatorImpl coordinator) {
      module.getClass();
      DeliveryDismissReference dismissHandler = new DeliveryDismissReference(0, coordinator, AddressScreen.class, "onDeliveryAddressDismissed", "onDeliveryAddressDismissed()V", 0, 2);
      // The create favourite and favourite actions methods each take one domain object, so their
      // arity is 1.
      DeliveryCreateFavouriteReference createFavouriteHandler = new DeliveryCreateFavouriteReference(1, coordinator, AddressScreen.class, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0);
      DeliveryFavouriteActionsReference favouriteActionsHandler = new DeliveryFavouriteActionsReference(1, coordinator, AddressScreen.class, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0);
      return new DeliveryAddressViewModel(application, addressSearchUseCase, favouriteAddressUseCase, dismissHandler, createFavouriteHandler, favouriteActionsHandler, analytics, deliveryAddressUseCase);
   }
}
