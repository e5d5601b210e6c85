/*
 * Static providers for a pairing code validator, a session state, a booking fee mapper and the
 * pending ElnoVia view model, plus get(), which supplies the dispatcher set. The view model gets
 * six callbacks, each a reference object bound to the same ElnoViaCoordinatorImpl and naming one
 * HomeScreen method with its JVM signature. The suspending ones are those whose signature ends in
 * a Continuation parameter. get() registers the holder's dispatcher set with ContentSwitchLambda
 * before returning it.
 */
package app.di.modules;

import android.app.Application;
import app.booking.callbacks.ScreenModule;
import app.booking.callbacks.ClearAllHandler;
import app.booking.callbacks.ListRefreshHandler;
import app.booking.callbacks.StringSessionHandler;
import app.booking.fee.BookingFeeMapper;
import app.communication.language.LanguageSelectionReference;
import app.communication.language.ViewModelActionReference;
import app.currentbooking.CurrentBookingLookup;
import app.currentbooking.FetchAndUpdateCurrentBookingAsyncUseCase;
import app.booking.cancel.CancelBookingUseCase;
import app.favourites.CurrencyAmountFormatter;
import app.navigation2.HomeScreen;
import app.navigation6.ElnoViaCoordinatorImpl;
import app.elnovia.pending.PendingElnoViaViewModel;
import app.stats.StatFunction;
import app.configuration.ConfigurationRepository;
import garrinia.GetBookingGarriNiaUseCaseImpl;
import app.scheduling.DispatcherGroup;
import app.dispatchers.MainDispatchers;
import app.dispatchers.DispatcherSet;
import app.dispatchholder.DispatcherSetHolder;
import app.dispatchers.SessionState;
import app.validation.PairingCodeValidator;
import app.analytics.ErrorHandler;
import app.inject.InstanceFactory;
import kotlin.jvm.internal.Intrinsics;

public final class BookingTrackingModule implements InstanceFactory {
   public static PairingCodeValidator provideTimeSource(ModuleScope timeSourceModule) {
      // A null module throws here; otherwise a new PairingCodeValidator, built with no arguments,
      // is returned on each call.
      timeSourceModule.getClass();
      return new PairingCodeValidator();
   }

   public static SessionState provideSessionState(FlowUtils scope) {
      // A null scope throws NullPointerException; otherwise each call yields a new SessionState.
      scope.getClass();
      return new SessionState();
   }

   public static BookingFeeMapper provideNotificationHelper(ModuleScope model, Application initialValue) {
      // The Application is the mapper's only input; RideRatingModule's payment view model receives
      // a BookingFeeMapper among its arguments.
      return new BookingFeeMapper(initialValue);
   }

   public static PendingElnoViaViewModel provideElnoViaPresenter(ScreenModule module, Application application, FetchAndUpdateCurrentBookingAsyncUseCase fetchAndUpdateCurrentBookingAsyncUseCase, CurrentBookingLookup currentBookingLookup, CancelBookingUseCase cancelBookingUseCase, ErrorHandler errorHandler, ElnoViaCoordinatorImpl coordinator, GetBookingGarriNiaUseCaseImpl getBookingGarriNiaUseCase, CurrencyAmountFormatter currencyAmountFormatter, ConfigurationRepository configurationRepository) {
      module.getClass();
      // Only the configuration repository is checked; the other dependencies go into the view
      // model as given.
      Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
      // bookingCancelled takes a String and a Continuation, hence the 2, and runs as a suspending
      // call.
      StringSessionHandler bookingCancelledHandler = new StringSessionHandler(2, coordinator, HomeScreen.class, "bookingCancelled", "bookingCancelled(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
      // end takes only a Continuation, so it is a suspending call with one parameter.
      LanguageSelectionReference endHandler = new LanguageSelectionReference(1, coordinator, HomeScreen.class, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1);
      // goToZalvoBex takes no arguments and returns void, matching the leading 0.
      ViewModelActionReference goToZalvoBexHandler = new ViewModelActionReference(0, coordinator, HomeScreen.class, "goToZalvoBex", "goToZalvoBex()V", 0, 2);
      // updateElnoViaStep is suspending: its single parameter is the Continuation.
      StatFunction updateElnoViaStepFunction = new StatFunction(1, coordinator, HomeScreen.class, "updateElnoViaStep", "updateElnoViaStep(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1);
      ListRefreshHandler goToDriverDetailsHandler = new ListRefreshHandler(0, coordinator, HomeScreen.class, "goToDriverDetails", "goToDriverDetails()V", 0);
      ClearAllHandler goToRideRatingHandler = new ClearAllHandler(0, coordinator, HomeScreen.class, "goToRideRating", "goToRideRating()V", 0);
      // The constructor order differs from the order of creation above: end and updateElnoViaStep
      // follow bookingCancelled, and goToRideRating comes before goToDriverDetails at the end.
      return new PendingElnoViaViewModel(application, fetchAndUpdateCurrentBookingAsyncUseCase, currentBookingLookup, cancelBookingUseCase, errorHandler, currencyAmountFormatter, bookingCancelledHandler, endHandler, updateElnoViaStepFunction, getBookingGarriNiaUseCase, configurationRepository, goToZalvoBexHandler, goToRideRatingHandler, goToDriverDetailsHandler);
   }

   @Override
  public Object get() {
      // The unused read touches MainDispatchers before the holder's instance is taken.
      DispatcherGroup mainDispatchers = MainDispatchers.INSTANCE;
      // Reads the holder's shared instance, so every get() returns the DispatcherSet that the
      // holder field currently holds.
      DispatcherSet dispatcherSet = DispatcherSetHolder.instance;
      // Registration happens before the return, so a caller always receives a set that is already
      // registered; each get() call registers it again.
      ContentSwitchLambda.register(dispatcherSet);
      return dispatcherSet;
   }
}
