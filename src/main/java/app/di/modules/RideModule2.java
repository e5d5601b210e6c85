/*
 * Static providers for an application view model factory, a pairing network data source, the
 * cancellation reason list view model and the pairing info validation use case. The view model
 * receives two callbacks bound to PlaceBookingCoordinatorImpl, each a reference naming a
 * BookingScreen method and its JVM signature. The factory receives ActivityCloser.start bound to
 * the injected implementation. Each call builds new objects.
 */
package app.di.modules;

import android.app.Application;
import app.booking.callbacks.CancellationModule;
import app.booking.current.CurrentBookingHolder;
import app.booking.network.PairingCreateBookingNetworkDataSource;
import app.bindings.ActivityCloserStartReference;
import app.core.ApiClient;
import app.factory.ApplicationViewModelFactory;
import app.hilt.cancellation.CancellationReasonListViewModel;
import app.navigation2.BookingScreen;
import app.navigation5.NavigationParamsProvider;
import app.navigation6.PlaceBookingCoordinatorImpl;
import app.pairing.network.PairingNetworkDataSource;
import net.zalvilix.PendingRequests;
import payment.dialog.ActivityCloser;
import payment.dialog.ActivityCloserImpl;
import pairing.ValidatePairingInfoUseCase;
import app.validation.PairingCodeValidator;
import app.starter.StarterHost;
import app.references.ConfirmationDismissRef;
import app.references.CustomReasonRef;
import app.cancellation.CancellationTracker;
import domain.usecase.analytics.Analytics;
import app.inject.InstanceFactory;
import kotlin.jvm.internal.Intrinsics;

public final class RideModule2 implements InstanceFactory {
   public static ApplicationViewModelFactory provideBookingStarter(StarterHost starterHost, Application application, NavigationParamsProvider navigationParamsProvider, ActivityCloserImpl activityCloserImpl) {
      // ActivityCloser.start takes navigation params and a Continuation, hence the 2 and a
      // suspending start.
      return new ApplicationViewModelFactory(application, navigationParamsProvider, new ActivityCloserStartReference(2, activityCloserImpl, ActivityCloser.class, "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
   }

   public static PairingCreateBookingNetworkDataSource provideNetworkRepository(ComposableUtils model, ApiClient networkClient) {
      // A null client throws here before the data source is built from it.
      Intrinsics.checkNotNullParameter(networkClient, "networkClient");
      return new PairingCreateBookingNetworkDataSource(networkClient);
   }

   public static CancellationReasonListViewModel provideBookingConfirmationPresenter(CancellationModule module, Application application, PlaceBookingCoordinatorImpl coordinator, CancellationTracker cancellationTracker, Analytics analytics, PendingRequests pendingRequests) {
      // A null module throws NullPointerException before the callbacks are created.
      module.getClass();
      // onBookingConfirmationDismissed suspends via its Continuation, while
      // goToPrebookingConfirmationCustomCancellationReason takes one String and returns void; both
      // report arity 1.
      return new CancellationReasonListViewModel(application, new ConfirmationDismissRef(1, coordinator, BookingScreen.class, "onBookingConfirmationDismissed", "onBookingConfirmationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1), new CustomReasonRef(1, coordinator, BookingScreen.class, "goToPrebookingConfirmationCustomCancellationReason", "goToPrebookingConfirmationCustomCancellationReason(Ljava/lang/String;)V", 0, 2), cancellationTracker, analytics, pendingRequests);
   }

   public static ValidatePairingInfoUseCase provideCancelBooking(PairingScope pairingScope, PairingNetworkDataSource pairingNetworkDataSource, PairingCodeValidator pairingCodeValidator, CurrentBookingHolder validatePairingInfoFeature) {
      // The argument named validatePairingInfoFeature is a CurrentBookingHolder and is passed
      // third, after the pairing source and validator.
      return new ValidatePairingInfoUseCase(pairingNetworkDataSource, pairingCodeValidator, validatePairingInfoFeature);
   }
}
