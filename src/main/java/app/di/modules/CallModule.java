/*
 * Static providers for a payment session handler, the payment method view model factory, the
 * payment settings use case and the call view model, each built fresh per call. CallViewModel gets
 * three callbacks bound to the ElnoVia coordinator: callSupport, which is suspending; callDriver,
 * which takes a String and returns an EmptyResult; and onCallDismissed, which takes no arguments.
 * The providers hold no state, so they may be called in any order.
 */
package app.di.modules;

import android.app.Application;
import app.analytics.ErrorHandler;
import app.bindings.PaymentMethodStartReference;
import app.booking.callbacks.CallDismissedReference;
import app.booking.callbacks.CallDriverReference;
import app.booking.callbacks.CallSupportReference;
import app.booking.callbacks.CancellationModule;
import app.booking.current.CurrentBookingHolder;
import app.booking4.BookingRepository;
import app.call.CallViewModel;
import app.configuration.ConfigurationRepository;
import app.navigation.PaymentMethodView;
import app.navigation.PaymentMethodViewImpl;
import app.getcurrentbooking.GetCurrentBookingUseCase;
import app.inject.InstanceFactory;
import app.navigation2.HomeScreen;
import app.navigation5.NavigationParamsProvider;
import app.navigation6.ElnoViaCoordinatorImpl;
import app.paymentmethod.PaymentMethodViewModelFactory;
import app.paymentsession.PaymentSessionHandler;
import app.paymentsettings.PaymentSettingsRepository;
import app.paymentusecases.PaymentSettingsUseCase;
import app.starter.StarterHost;
import kotlin.jvm.internal.Intrinsics;

public final class CallModule implements InstanceFactory {
   public static PaymentSessionHandler providePaymentSessionHandler(StoreScope storeScope, BookingRepository bookingRepository) {
      // The handler is built from the booking repository alone.
      return new PaymentSessionHandler(bookingRepository);
   }

   public static PaymentMethodViewModelFactory providePaymentMethodViewModelFactory(StarterHost starterHost, Application application, NavigationParamsProvider navigationParamsProvider, PaymentMethodViewImpl paymentMethodViewImpl) {
      // PaymentMethodView.start is bound to paymentMethodViewImpl; the 2 counts its navigation
      // params and Continuation, making start suspending.
      return new PaymentMethodViewModelFactory(application, navigationParamsProvider, new PaymentMethodStartReference(2, paymentMethodViewImpl, PaymentMethodView.class, "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
   }

   public static PaymentSettingsUseCase providePaymentSettingsUseCase(ComposableUtils model, CurrentBookingHolder currentBookingHolder, PaymentSettingsRepository paymentSettingsRepository) {
      // The constructor takes the current booking holder first, then the payment settings
      // repository.
      return new PaymentSettingsUseCase(currentBookingHolder, paymentSettingsRepository);
   }

   public static CallViewModel provideCallViewModel(CancellationModule module, Application application, GetCurrentBookingUseCase getCurrentBookingUseCase, ErrorHandler errorHandler, ElnoViaCoordinatorImpl coordinator, ConfigurationRepository configurationRepository) {
      // A null module throws NullPointerException before anything is built.
      module.getClass();
      // Only the configuration repository is null-checked; a null here throws before the callbacks
      // are created.
      Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
      // callSupport and callDriver each report arity 1, the Continuation for the first and the
      // String for the second, while onCallDismissed reports 0; callDriver returns a result object
      // rather than suspending.
      return new CallViewModel(application, getCurrentBookingUseCase, errorHandler, new CallSupportReference(1, coordinator, HomeScreen.class, "callSupport", "callSupport(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), new CallDriverReference(1, coordinator, HomeScreen.class, "callDriver", "callDriver(Ljava/lang/String;)Lcom/belronex/core/result/EmptyResult;", 0), new CallDismissedReference(0, coordinator, HomeScreen.class, "onCallDismissed", "onCallDismissed()V", 0), configurationRepository);
   }
}
