/*
 * Static providers that build the add-card view model, a payment source use case, the profile view
 * model factory, the polling use case and the waiting custom-cancellation view model, each call
 * returning a new instance. The view models are not handed a navigator or coordinator as such: one
 * of its methods is wrapped in a reference object that names the target interface, the method and
 * its JVM signature. That view model can then reach only that one callback. The providers share no
 * state, so they can be called in any order and as often as needed.
 */
package app.di.modules;

import android.app.Application;
import app.addcard.AddCardDismissReference;
import domain.usecase.analytics.Analytics;
import app.bindings.ProfileFlowStartReference;
import app.booking.callbacks.CancellationModule;
import app.di.FavouritesModule;
import app.booking.callbacks.TrackingEndReference;
import app.booking.current.CurrentBookingHolder;
import app.cards.AddCardUseCase;
import app.dialogs.ErrorDialogHelper;
import app.fin.AddCardNavigator;
import app.fin.AddCardNavigatorImpl;
import app.getcurrentbooking.GetCurrentBookingUseCase;
import app.inject.InstanceFactory;
import app.navigation2.HomeScreen;
import app.navigation5.NavigationParamsProvider;
import app.navigation6.ElnoViaCoordinatorImpl;
import app.paymentmethod.AddCardViewModel;
import app.paymentsources.PaymentSourceUseCase;
import app.paymentsources.SecondaryPaymentSource;
import app.polling.PollingUseCase;
import app.pollingconfig.PollingConfig;
import app.profile.ProfileViewModelFactory;
import app.profileflow.ProfileFlow;
import app.profileflow.ProfileFlowImpl;
import app.starter.StarterHost;
import app.waitingcancellation.WaitingCustomCancellationReasonViewModel;
import net.zalvilix.PendingRequests;

public final class AddCardModule implements InstanceFactory {
   public static AddCardViewModel provideAddCardViewModel(FavouritesModule module, Application application, AddCardUseCase addCardUseCase, Analytics analytics, AddCardNavigatorImpl navigator) {
      // getClass() throws NullPointerException when module is null, so a missing module fails here
      // before any object is built.
      module.getClass();
      // The leading 0 matches the empty parameter list in onAddCardDismiss()V; the callback is
      // bound to the injected AddCardNavigatorImpl, so a dismiss from the view model runs
      // onAddCardDismiss on that same navigator instance.
      AddCardDismissReference dismissHandler = new AddCardDismissReference(0, navigator, AddCardNavigator.class, "onAddCardDismiss", "onAddCardDismiss()V", 0, 1);
      return new AddCardViewModel(application, dismissHandler, addCardUseCase, analytics);
   }

   /**
    * Pairs the secondary payment source with the current-booking lookup; BookingSummaryModule
    * builds the same PaymentSourceUseCase type around PrimaryPaymentSource, so the two providers
    * differ only in the source they pass in.
    */
   public static PaymentSourceUseCase provideSecondaryPaymentSourceUseCase(StoreScope storeScope, SecondaryPaymentSource paymentSource, GetCurrentBookingUseCase getCurrentBookingUseCase) {
      return new PaymentSourceUseCase(paymentSource, getCurrentBookingUseCase);
   }

   public static ProfileViewModelFactory provideProfileViewModelFactory(StarterHost starterHost, Application application, NavigationParamsProvider navigationParamsProvider, ProfileFlowImpl profileFlowImpl) {
      // The factory receives ProfileFlow.start bound to profileFlowImpl; the 2 matches start's two
      // parameters, the navigation params and a Continuation, which makes start a suspending call.
      return new ProfileViewModelFactory(application, navigationParamsProvider, new ProfileFlowStartReference(2, profileFlowImpl, ProfileFlow.class, "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
   }

   public static PollingUseCase providePollingUseCase(ComposableUtils model, PollingConfig pollingConfig, GetCurrentBookingUseCase getCurrentBookingUseCase, CurrentBookingHolder currentBookingHolder) {
      // The constructor takes the polling config first, then the booking lookup, then the holder
      // that keeps the current booking.
      return new PollingUseCase(pollingConfig, getCurrentBookingUseCase, currentBookingHolder);
   }

   public static WaitingCustomCancellationReasonViewModel provideWaitingCustomCancellationReasonViewModel(CancellationModule module, Application application, ElnoViaCoordinatorImpl coordinator, ErrorDialogHelper errorDialogHelper, Analytics analytics, PendingRequests pendingRequests) {
      // Same null guard as above: a null module throws here before the view model is built.
      module.getClass();
      // The end callback targets HomeScreen.end on the ElnoVia coordinator; end takes only a
      // Continuation, hence the 1, and so runs as a suspending call.
      return new WaitingCustomCancellationReasonViewModel(application, new TrackingEndReference(1, coordinator, HomeScreen.class, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1), errorDialogHelper, analytics, pendingRequests);
   }
}
