/*
 * Static providers for the confirm-favourite view model, the recent addresses source, the delivery
 * address use case and the favourite details view model factory. The view model receives two
 * separate callbacks bound to the same FavouriteNavigatorImpl, one for back and one for dismiss,
 * each a reference naming the method and its JVM signature. The factory is given the flow's start
 * method the same way. Every call builds new objects and nothing is shared between providers.
 */
package app.di.modules;

import android.app.Application;
import app.addresses.RecentAddressesSource;
import app.addressselection.DeliveryAddressUseCase;
import domain.usecase.analytics.Analytics;
import app.bindings.BackFromConfirmFavouriteReference;
import app.bindings.FavouriteDetailsStartReference;
import app.di.FavouritesModule;
import app.booking.current.CurrentBookingHolder;
import app.callbackrefs.ConfirmFavouriteDismissReference;
import app.favouritedetails.FavouriteDetailsViewModelFactory;
import app.favouriteedit.FavouriteDetailsFlow;
import app.favouriteedit.FavouriteDetailsFlowImpl;
import app.favouriteedit.FavouriteNavigator;
import app.favouriteedit.FavouriteNavigatorImpl;
import app.favouritenamecheck.ValidateFavouriteNameUseCase;
import app.favourite.confirm.ConfirmFavouriteViewModel;
import app.favouritesave.SaveFavouriteUseCase;
import app.getcurrentbooking.GetCurrentBookingUseCase;
import app.inject.InstanceFactory;
import app.navigation5.NavigationParamsProvider;
import app.starter.StarterHost;

public final class ConfirmFavouriteModule implements InstanceFactory {
   public static ConfirmFavouriteViewModel provideConfirmFavouriteViewModel(FavouritesModule module, Application application, SaveFavouriteUseCase saveFavouriteUseCase, FavouriteNavigatorImpl navigator, Analytics analytics, ValidateFavouriteNameUseCase validateFavouriteNameUseCase) {
      // A null module throws NullPointerException here, before the view model is built.
      module.getClass();
      // Back and dismiss are two distinct no-argument void callbacks on the same navigator, so the
      // view model can tell a back press from a full dismiss.
      return new ConfirmFavouriteViewModel(application, saveFavouriteUseCase, new BackFromConfirmFavouriteReference(0, navigator, FavouriteNavigator.class, "onBackFromConfirmFavourite", "onBackFromConfirmFavourite()V", 0, 1), new ConfirmFavouriteDismissReference(0, navigator, FavouriteNavigator.class, "dismiss", "dismiss()V", 0, 1), analytics, validateFavouriteNameUseCase);
   }

   public static RecentAddressesSource provideRecentAddressesSource(StoreScope storeScope, GetCurrentBookingUseCase getCurrentBookingUseCase) {
      // RecentAddressesSource is built on the current-booking lookup; the
      // AddressSuggestionsUseCase providers take a RecentAddressesSource as their first argument.
      return new RecentAddressesSource(getCurrentBookingUseCase);
   }

   public static DeliveryAddressUseCase provideDeliveryAddressUseCase(ComposableUtils model, GetCurrentBookingUseCase getCurrentBookingUseCase, CurrentBookingHolder currentBookingHolder) {
      // The delivery address use case gets the booking lookup first and the current booking holder
      // second.
      return new DeliveryAddressUseCase(getCurrentBookingUseCase, currentBookingHolder);
   }

   public static FavouriteDetailsViewModelFactory provideFavouriteDetailsViewModelFactory(StarterHost starterHost, Application application, NavigationParamsProvider navigationParamsProvider, FavouriteDetailsFlowImpl favouriteDetailsFlowImpl) {
      // FavouriteDetailsFlow.start is bound to favouriteDetailsFlowImpl; the 2 counts its
      // navigation params and Continuation, so starting the flow suspends.
      return new FavouriteDetailsViewModelFactory(application, navigationParamsProvider, new FavouriteDetailsStartReference(2, favouriteDetailsFlowImpl, FavouriteDetailsFlow.class, "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
   }
}
