/*
 * Static providers for the add-card navigator, a currency amount formatter, a value validator and
 * the delivery destination address search view model, each built fresh per call. The view model
 * receives three callbacks tied to PlaceDeliveryCoordinatorImpl: one given only the coordinator
 * and a number, and two references that name a FavouritesScreen method and its JVM signature.
 * Navigators and formatters are built from the injected ActivityContextHolder.
 */
package app.di.modules;

import android.app.Application;
import activitytracking.ActivityContextHolder;
import app.addresssearch.SearchDeliveryDestinationAddressViewModel;
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper;
import saveaddress.SaveNotPlacedCurrentBookingDestinationAddressUseCase;
import domain.usecase.analytics.Analytics;
import app.bindings.SwitchableBookingFunctionRef;
import app.booking.callbacks.ChangeHandler;
import app.booking.callbacks.FavouriteSaveHandler;
import app.booking.callbacks.ScreenModule;
import app.locale.api.LocaleAwareApi;
import app.validation.ValueValidator;
import app.booking.NonBlankValidator;
import app.favourites.CurrencyAmountFormatter;
import app.fin.AddCardNavigatorImpl;
import app.inject.InstanceFactory;
import app.navigation2.FavouritesScreen;
import app.navigation6.PlaceDeliveryCoordinatorImpl;
import app.scopes.NavigatorScope;
import kotlin.jvm.internal.Intrinsics;

public final class DeliveryAddressModule implements InstanceFactory {
   public static AddCardNavigatorImpl provideAddCardNavigator(NavigatorScope scope, ActivityContextHolder contextProvider) {
      // A null holder throws here; the navigator receives the holder itself.
      Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
      return new AddCardNavigatorImpl(contextProvider);
   }

   public static CurrencyAmountFormatter provideCurrencyAmountFormatter(FlowUtils scope, ActivityContextHolder contextProvider) {
      Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
      // The formatter is built from the application the holder returns.
      return new CurrencyAmountFormatter(contextProvider.getApplication());
   }

   public static ValueValidator provideValidateFavouriteNameUseCase(ModuleScope model, NonBlankValidator favouriteNameRules) {
      // The validator wraps the non-blank rules it is given.
      return new ValueValidator(favouriteNameRules);
   }

   public static SearchDeliveryDestinationAddressViewModel provideDeliveryAddressViewModel(ScreenModule module, Application application, DefaultAddressAutoCompleteHelper addressSearchUseCase, LocaleAwareApi favouriteAddressUseCase, SaveNotPlacedCurrentBookingDestinationAddressUseCase deliveryAddressUseCase, Analytics analytics, PlaceDeliveryCoordinatorImpl coordinator) {
      // A null module throws NullPointerException before any handler is created.
      module.getClass();
      // Unlike the other handlers, this one is given no method name or signature, only the
      // coordinator and the number 2.
      SwitchableBookingFunctionRef dismissHandler = new SwitchableBookingFunctionRef(coordinator, 2);
      // goToCreateFavourite takes one CreateFavourite navigation params object and returns void,
      // hence the 1.
      ChangeHandler createFavouriteHandler = new ChangeHandler(1, coordinator, FavouritesScreen.class, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0);
      // goToFavouriteActions takes one DomainFavourite and returns void.
      FavouriteSaveHandler favouriteActionsHandler = new FavouriteSaveHandler(1, coordinator, FavouritesScreen.class, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0);
      // The arguments named addressSearchUseCase, favouriteAddressUseCase and
      // deliveryAddressUseCase are a DefaultAddressAutoCompleteHelper, a LocaleAwareApi and a
      // SaveNotPlacedCurrentBookingDestinationAddressUseCase, and the constructor receives them in
      // those slots.
      return new SearchDeliveryDestinationAddressViewModel(application, addressSearchUseCase, favouriteAddressUseCase, dismissHandler, createFavouriteHandler, favouriteActionsHandler, analytics, deliveryAddressUseCase);
   }
}
