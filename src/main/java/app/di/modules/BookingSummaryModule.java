/*
 * Static providers for the primary payment source use case, the booking summary view model, the
 * booking history use case and the waiting cancellation reasons view model, plus get(), which
 * yields an environment variant. The summary provider takes fifteen parameters and passes fourteen
 * of them to the constructor in a different order from the parameter list. The waiting
 * cancellation view model receives two callbacks into the ElnoVia coordinator as reference objects
 * naming each method's JVM signature. Apart from get()'s flag read, nothing here keeps or reads
 * shared state.
 */
package app.di.modules;

import android.app.Application;
import app.account.AccountRepository;
import domain.usecase.analytics.Analytics;
import app.booking.callbacks.CancellationModule;
import app.booking.callbacks.WaitingCustomReasonReference;
import app.booking.callbacks.WaitingEndReference;
import app.booking4.BookingHistoryDataSource;
import app.zalralio.ZalraLioUseCase;
import app.bookinghistory.BookingHistoryUseCase;
import app.bookingnotes.BookingNotesUseCase;
import app.bookingsummary.BookingSummaryViewModel;
import app.booking.cancel.CancelBookingUseCase;
import app.cancellation.CancellationTracker;
import app.configuration.ConfigurationRepository;
import app.environment.EnvironmentConfig;
import app.fare.FetchFareUseCaseImpl;
import app.favourites.BasicFormatter;
import app.favourites.BookingTextFormatter;
import app.channelsettings.FlagStore;
import app.getcurrentbooking.GetCurrentBookingUseCase;
import app.inject.InstanceFactory;
import app.navigation2.HomeScreen;
import app.navigation6.BookingCoordinatorImpl;
import app.navigation6.ElnoViaCoordinatorImpl;
import app.paymentsettings.PaymentSettingsRepository;
import app.paymentsources.PaymentSourceUseCase;
import app.paymentsources.PrimaryPaymentSource;
import app.prebooking.payment.PrebookingPaymentAuthorizationUseCase;
import app.prebookingtime.PrebookingTimeUseCase;
import app.resources.ResourceStringProvider;
import app.starter.StarterHost;
import app.waitingcancellation.WaitingCancellationReasonsViewModel;
import kotlin.jvm.internal.Intrinsics;
import net.zalvilix.PendingRequests;
import payment4.PaymentRepository;

public final class BookingSummaryModule implements InstanceFactory {
   /**
    * Pairs PrimaryPaymentSource with the current-booking lookup; AddCardModule builds the same
    * PaymentSourceUseCase type around SecondaryPaymentSource.
    */
   public static PaymentSourceUseCase providePrimaryPaymentSourceUseCase(StoreScope storeScope, PrimaryPaymentSource paymentSource, GetCurrentBookingUseCase getCurrentBookingUseCase) {
      return new PaymentSourceUseCase(paymentSource, getCurrentBookingUseCase);
   }

   public static BookingSummaryViewModel provideBookingSummaryViewModel(StarterHost starterHost, Application application, BasicFormatter basicFormatter, BookingTextFormatter bookingTextFormatter, ResourceStringProvider resourceStringProvider, PrebookingTimeUseCase prebookingTimeUseCase, PrebookingPaymentAuthorizationUseCase prebookingPaymentAuthorizationUseCase, CancelBookingUseCase cancelBookingUseCase, BookingCoordinatorImpl coordinator, FetchFareUseCaseImpl fetchFareUseCase, Analytics analytics, ZalraLioUseCase zalraLioUseCase, PaymentSettingsRepository paymentSettingsRepository, BookingNotesUseCase bookingNotesUseCase, ConfigurationRepository configurationRepository) {
      // Only these two of the fifteen parameters are null-checked here; a null in either throws
      // before the view model is built, while the other arguments reach the constructor as given.
      Intrinsics.checkNotNullParameter(prebookingPaymentAuthorizationUseCase, "prebookingPaymentAuthorizationUseCase");
      Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
      // The constructor order differs from the parameter list: coordinator comes second, the
      // authorization use case before the fare and time use cases, and bookingTextFormatter before
      // basicFormatter. Keep this order when adding arguments.
      return new BookingSummaryViewModel(application, coordinator, prebookingPaymentAuthorizationUseCase, fetchFareUseCase, prebookingTimeUseCase, cancelBookingUseCase, bookingTextFormatter, basicFormatter, resourceStringProvider, analytics, zalraLioUseCase, paymentSettingsRepository, bookingNotesUseCase, configurationRepository);
   }

   public static BookingHistoryUseCase provideBookingHistoryUseCase(ComposableUtils model, AccountRepository accountRepository, PaymentRepository paymentRepository, BookingHistoryDataSource bookingHistoryDataSource) {
      // The use case takes the account repository, then the payment repository, then the history
      // data source.
      return new BookingHistoryUseCase(accountRepository, paymentRepository, bookingHistoryDataSource);
   }

   public static WaitingCancellationReasonsViewModel provideWaitingCancellationReasonsViewModel(CancellationModule module, Application application, ElnoViaCoordinatorImpl coordinator, CancellationTracker cancellationTracker, Analytics analytics, PendingRequests pendingRequests) {
      // A null module throws NullPointerException here before either callback is created.
      module.getClass();
      // Both callbacks target the ElnoVia coordinator: end takes only a Continuation, so it is
      // suspending, while goToWaitingConfirmationCustomCancellationReason takes one String and
      // returns void, so it is a plain call.
      return new WaitingCancellationReasonsViewModel(application, new WaitingEndReference(1, coordinator, HomeScreen.class, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), new WaitingCustomReasonReference(1, coordinator, HomeScreen.class, "goToWaitingConfirmationCustomCancellationReason", "goToWaitingConfirmationCustomCancellationReason(Ljava/lang/String;)V", 0), cancellationTracker, analytics, pendingRequests);
   }

   /**
    * Returns the environment variant as a plain Object; FlagStore.Defaults.instance.get() runs
    * first, so any exception it throws surfaces from this call before a variant is chosen.
    */
   @Override
   public Object get() {
      FlagStore.Defaults.instance.get();
      // The condition is fixed to false, so SECONDARY is always returned.
      return Boolean.FALSE.booleanValue() ? EnvironmentConfig.Variant.PRIMARY : EnvironmentConfig.Variant.SECONDARY;
   }
}
