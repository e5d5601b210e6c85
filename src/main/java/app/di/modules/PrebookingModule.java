package app.di.modules;

import android.app.Application;
import activitytracking.ActivityContextHolder;
import domain.usecase.analytics.Analytics;
import app.async.CsvUtils;
import app.booking.callbacks.AddToCalendarReference;
import app.booking.callbacks.EditPrebookingReference;
import app.booking.callbacks.PrebookingDismissReference;
import app.booking.callbacks.ScreenModule;
import app.booking.current.CurrentBookingHolder;
import app.bookingedit.EditPrebookingUseCase;
import app.configuration.ConfigurationRepository;
import app.favourites.BasicFormatter;
import app.favourites.BookingTextFormatter;
import app.favourites.ResourceTextFormatter;
import app.getcurrentbooking.GetCurrentBookingUseCase;
import app.inject.InstanceFactory;
import app.navigation2.BookingScreen;
import app.navigation6.PlaceBookingCoordinatorImpl;
import app.prebooking.PrebookingDetailsViewModel;
import app.resources.ResourceStringProvider;
import kotlin.jvm.internal.Intrinsics;

public final class PrebookingModule implements InstanceFactory {
   public static ResourceTextFormatter provideResourceTextFormatter(FlowUtils scope, ActivityContextHolder contextProvider) {
      Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
      return new ResourceTextFormatter(contextProvider.getApplication());
   }

   public static CsvUtils provideCsvUtils(ModuleScope model) {
      // CsvUtils is always built with 0 here.
      return new CsvUtils(0);
   }

   public static PrebookingDetailsViewModel providePrebookingDetailsViewModel(ScreenModule module, Application application, PlaceBookingCoordinatorImpl coordinator, BasicFormatter basicFormatter, BookingTextFormatter bookingTextFormatter, ResourceStringProvider resourceStringProvider, GetCurrentBookingUseCase getCurrentBookingUseCase, CurrentBookingHolder currentBookingHolder, Analytics analytics, EditPrebookingUseCase editPrebookingUseCase, ConfigurationRepository configurationRepository) {
      module.getClass();
      Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
      EditPrebookingReference goToEditPrebookingHandler = new EditPrebookingReference(0, coordinator, BookingScreen.class, "goToEditPrebooking", "goToEditPrebooking()V", 0);
      // addToCalendar takes one DomainEvent and returns an EmptyResult, so its arity is 1.
      AddToCalendarReference addToCalendarHandler = new AddToCalendarReference(1, coordinator, BookingScreen.class, "addToCalendar", "addToCalendar(Lcom/belronex/core/domain/model/calendar/DomainEvent;)Lcom/belronex/core/result/EmptyResult;", 0);
      // This reuses the same coordinator method as the booking confirmation dismissal.
      PrebookingDismissReference dismissHandler = new PrebookingDismissReference(1, coordinator, BookingScreen.class, "onBookingConfirmationDismissed", "onBookingConfirmationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1);
      return new PrebookingDetailsViewModel(application, basicFormatter, bookingTextFormatter, resourceStringProvider, currentBookingHolder, goToEditPrebookingHandler, addToCalendarHandler, dismissHandler, getCurrentBookingUseCase, editPrebookingUseCase, analytics, configurationRepository);
   }
}
