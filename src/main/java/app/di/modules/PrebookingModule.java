/*
 * Static providers for a fallback date formatter, the shared CsvUtils object and the prebooking
 * booking detail view model. The view model receives three callbacks bound to
 * PlaceBookingCoordinatorImpl, each a reference naming a BookingScreen method and its JVM
 * signature. Those callbacks are cast to Kotlin function types before being passed in.
 */
package app.di.modules;

import android.app.Application;
import activitytracking.ActivityContextHolder;
import domain.usecase.analytics.Analytics;
import app.async.CsvUtils;
import app.booking.callbacks.PairingStatusHandler;
import app.booking.callbacks.ReloadHandler;
import app.booking.callbacks.ScheduleLookupHandler;
import app.booking.callbacks.ScreenModule;
import app.booking.current.CurrentBookingHolder;
import app.fare.usecase.FetchCurrentBookingFareUseCase;
import app.configuration.ConfigurationRepository;
import app.favourites.LongDateFormatter;
import app.favourites.ShortTimeFormatter;
import app.favourites.FallbackDateFormatter;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.inject.InstanceFactory;
import app.navigation2.BookingScreen;
import app.navigation6.PlaceBookingCoordinatorImpl;
import app.ui.booking.BookingDetailViewModel;
import app.fare.format.FareDisplayFormatterImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PrebookingModule implements InstanceFactory {
   public static FallbackDateFormatter provideResourceTextFormatter(FlowUtils scope, ActivityContextHolder contextProvider) {
      // A null holder throws; the formatter is built from the holder's application.
      Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
      return new FallbackDateFormatter(contextProvider.getApplication());
   }

   public static CsvUtils provideCsvUtils(ModuleScope model) {
      // Returns the shared CsvUtils.INSTANCE instead of building a new object, so every caller
      // gets that same object.
      return CsvUtils.INSTANCE;
   }

   /**
    * The raw casts below are why unchecked and rawtypes warnings are silenced for this method; the
    * handler order follows the constructor's Function0 then Function1 slots.
    */
   @SuppressWarnings({"rawtypes", "unchecked"})
   public static BookingDetailViewModel providePrebookingDetailsViewModel(ScreenModule module, Application application, PlaceBookingCoordinatorImpl coordinator, LongDateFormatter basicFormatter, ShortTimeFormatter bookingTextFormatter, FareDisplayFormatterImpl resourceStringProvider, FetchCurrentInMemoryBookingUseCase getCurrentBookingUseCase, CurrentBookingHolder currentBookingHolder, Analytics analytics, FetchCurrentBookingFareUseCase editPrebookingUseCase, ConfigurationRepository configurationRepository) {
      // A null module throws NullPointerException before any handler is built.
      module.getClass();
      // Only the configuration repository is null-checked here.
      Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
      // goToEditPrebooking takes no arguments, hence the 0 and the later Function0 cast.
      ReloadHandler goToEditPrebookingHandler = new ReloadHandler(0, coordinator, BookingScreen.class, "goToEditPrebooking", "goToEditPrebooking()V", 0);
      // addToCalendar takes one DomainEvent and returns an EmptyResult, so it is not suspending.
      PairingStatusHandler addToCalendarHandler = new PairingStatusHandler(1, coordinator, BookingScreen.class, "addToCalendar", "addToCalendar(Lcom/belronex/core/domain/model/calendar/DomainEvent;)Lcom/belronex/core/result/EmptyResult;", 0);
      // onBookingConfirmationDismissed is suspending; BookingConfirmationModule binds the same
      // handler type to this same method.
      ScheduleLookupHandler dismissHandler = new ScheduleLookupHandler(1, coordinator, BookingScreen.class, "onBookingConfirmationDismissed", "onBookingConfirmationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
      // The references are the view model's function types, as their erased classes pass.
      return new BookingDetailViewModel(application, basicFormatter, bookingTextFormatter, resourceStringProvider, currentBookingHolder, (Function0) goToEditPrebookingHandler, (Function1) addToCalendarHandler, (Function1) dismissHandler, getCurrentBookingUseCase, editPrebookingUseCase, analytics, configurationRepository);
   }
}
