/*
 * Static providers that return a payment confirmation use case, the manage-favourites view model
 * factory, a fare fetch use case and the custom cancellation reason view model, each built fresh
 * per call. What each provider supplies is given by its return type. Callbacks into
 * PlaceBookingCoordinatorImpl and FavouriteEditViewImpl are passed as reference objects naming the
 * method and JVM signature they invoke. No state is held between calls.
 */
package app.di.modules;

import android.app.Application;
import app.bindings.FavouriteEditStartReference;
import app.booking.callbacks.CancellationModule;
import app.booking.callbacks.ScheduleLookupHandler;
import app.favourites.inject.ManageFavouritesViewModelFactory;
import app.history.cancellation.CustomCancellationReasonViewModel;
import app.navigation2.BookingScreen;
import app.navigation6.PlaceBookingCoordinatorImpl;
import app.navigation5.NavigationParamsProvider;
import app.async.CsvUtils;
import app.fare4.FareRemoteDataSource;
import app.starter.StarterHost;
import app.favourite.select.FavouriteEditView;
import app.favourite.select.FavouriteEditViewImpl;
import domain.usecase.analytics.Analytics;
import app.dialogs.ErrorDialogHelper;
import net.zalvilix.PendingRequests;
import app.fare.FetchFareUseCaseImpl;
import confirmpayment.ConfirmPaymentUseCaseImpl;
import payment4.PaymentRepository;
import app.favourite.contract.FavouriteGateway;
import app.inject.InstanceFactory;
import kotlin.jvm.internal.Intrinsics;

public final class BookingConfirmationModule implements InstanceFactory {
   public static ConfirmPaymentUseCaseImpl provideCurrentBookingStore(StoreScope holderKmm, PaymentRepository moviesStoreKmm, FavouriteGateway currentBookingRepository) {
      // Only the gateway is null-checked: a null gateway throws before the use case exists, and
      // the use case then gets the payment repository first and the gateway second.
      Intrinsics.checkNotNullParameter(currentBookingRepository, "currentBookingRepository");
      return new ConfirmPaymentUseCaseImpl(moviesStoreKmm, currentBookingRepository);
   }

   public static ManageFavouritesViewModelFactory provideBookingStarterFlow(StarterHost starterHost, Application application, NavigationParamsProvider navigationParamsProvider, FavouriteEditViewImpl favouriteEditViewImpl) {
      // ManageFavouritesViewModelFactory receives FavouriteEditView.start bound to
      // favouriteEditViewImpl; the 2 counts start's navigation params and Continuation parameters,
      // so start runs as a suspending call.
      return new ManageFavouritesViewModelFactory(application, navigationParamsProvider, new FavouriteEditStartReference(2, favouriteEditViewImpl, FavouriteEditView.class, "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
   }

   /**
    * The third argument, the booking's fare request, is the fare mapper's function, not any parameter.
    */
   public static FetchFareUseCaseImpl provideLocationRepository(ComposableUtils model, FareRemoteDataSource fareRemoteDataSource, CsvUtils localDataSource) {
      // A new MapToOfferFareRequestFunction is made on every call, so each FetchFareUseCaseImpl
      // holds its own mapper; the remote source is passed before the local CsvUtils source.
      return new FetchFareUseCaseImpl(fareRemoteDataSource, localDataSource, new MapToOfferFareRequestFunction());
   }

   public static CustomCancellationReasonViewModel provideBookingConfirmationScreen(CancellationModule module, Application application, PlaceBookingCoordinatorImpl coordinator, ErrorDialogHelper errorDialogHelper, Analytics analytics, PendingRequests pendingRequests) {
      // A null module throws NullPointerException here, so the view model is never built without
      // it.
      module.getClass();
      // onBookingConfirmationDismissed takes only a Continuation, hence the 1 and a suspending
      // call; PrebookingModule binds the same ScheduleLookupHandler type to this same coordinator
      // method.
      ScheduleLookupHandler onBookingConfirmationDismissedHandler = new ScheduleLookupHandler(1, coordinator, BookingScreen.class, "onBookingConfirmationDismissed", "onBookingConfirmationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
      return new CustomCancellationReasonViewModel(application, onBookingConfirmationDismissedHandler, errorDialogHelper, analytics, pendingRequests);
   }
}
