/*
 * Builds the booking-screen objects: a fees view model, the maximum-booking-date use case, the
 * pre-booking date/time view model and a composite validation rule. The date/time provider does
 * the most work. It reaches the current activity's ViewModelStore and resolves a shared
 * PlaceBookingViewModel through the factory. It then wires the picker requests to the coordinator
 * and reports a chosen date to that shared view model. The other methods only forward their
 * arguments to constructors.
 */
package app.di.modules;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import activitytracking.ActivityContextHolder;
import app.analytics.DomainOptionsProvider;
import app.bindings.SwitchableActionRunnable;
import app.bindings.SwitchableLaunchAction;
import app.booking.callbacks.BookingCallbackHost;
import app.booking.callbacks.DateDismissedReference;
import app.booking.callbacks.GoToDatePickerReference;
import app.booking.callbacks.GoToTimePickerReference;
import app.booking.datetimeselect.PrebookingDateTimeViewModel;
import app.booking.fee.BookingFeeMapper;
import app.booking.offer.PlaceBookingViewModel;
import app.bookingdate.SaveNotPlacedBookingDateUseCase;
import app.bookingdate2.GetBookingDateUseCaseImpl;
import app.domain.bookingvalidation.BookingValidationRule;
import app.domain.bookingvalidation.CardValidationRule;
import app.domain.bookingvalidation.CompositeBookingValidationRule;
import app.domain.bookingvalidation.PaymentMethodMissingRule;
import app.favourites.FallbackDateFormatter;
import app.favourites.ShortTimeFormatter;
import app.ralvivio.RalviVioViewModel;
import app.history.di.ScopeHolder;
import booking3.GetMaxBookingDateUseCase;
import app.injection.ViewModelFactory;
import app.navigation.history.HistoryCoordinator;
import app.navigation.history.HistoryCoordinatorImpl;
import app.navigation2.BookingScreen;
import app.navigation6.PlaceBookingCoordinatorImpl;
import app.payment.fallback.FallbackPaymentMethodsStore;
import app.ui.wrappers.PaymentActionCallback;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class BookingScreenProviders implements Rk.d_2 {
    public static RalviVioViewModel provideFeesViewModel(ScopeHolder scopeHolder, Application application, HistoryCoordinatorImpl historyCoordinator, BookingFeeMapper bookingFeeMapper) {
        // The fees-dismissed callback targets HistoryCoordinator.onFeesDismissed, a void method
        // with no arguments, and its leading 0 matches that empty descriptor.
        return new RalviVioViewModel(application, new SwitchableActionRunnable(0, historyCoordinator, HistoryCoordinator.class, "onFeesDismissed", "onFeesDismissed()V", 0, 0),
                bookingFeeMapper);
    }

    public static GetMaxBookingDateUseCase provideMaxBookingDateUseCase(ComposableUtils composableUtils, FallbackPaymentMethodsStore localizedBookingUseCase) {
        return new GetMaxBookingDateUseCase(localizedBookingUseCase);
    }

    public static PrebookingDateTimeViewModel provideDateTimeViewModel(BookingCallbackHost bookingCallbackHost, Application application, FallbackDateFormatter dateFormatter, ShortTimeFormatter timeFormatter, PlaceBookingCoordinatorImpl coordinator, GetBookingDateUseCaseImpl getBookingDateUseCaseImpl, GetMaxBookingDateUseCase getMaxBookingDateUseCase, SaveNotPlacedBookingDateUseCase saveNotPlacedBookingDateUseCase, DomainOptionsProvider errorState, ViewModelFactory viewModelFactory, ActivityContextHolder contextProvider) {
        // The shared view model lives in the current activity's store, if there is one
        ComponentActivity activity = contextProvider.getCurrentActivity();
        // When no activity is current, the store is null and is still handed to the producer
        // below.
        ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
        // The lazy wrapper defers resolution, but getValue forces it a few statements later in
        // this same method. The shared view model therefore exists before the date/time view model
        // is built.
        Lazy viewModel = LazyKt.lazy(new PaymentActionCallback(3, viewModelStore, viewModelFactory));
        // The leading 3 equals the three descriptor parameters: two ZonedDateTime bounds and the
        // Continuation of the suspend goToDatePicker.
        GoToDatePickerReference goToDatePicker = new GoToDatePickerReference(3, coordinator, BookingScreen.class, "goToDatePicker",
                "goToDatePicker(Ljava/time/ZonedDateTime;Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
        // Here the leading 2 counts one ZonedDateTime and the Continuation.
        GoToTimePickerReference goToTimePicker = new GoToTimePickerReference(2, coordinator, BookingScreen.class, "goToTimePicker",
                "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
        // This line forces the lazy value and casts it to PlaceBookingViewModel, so a chosen date
        // reaches the activity-scoped view model and not the coordinator. If the producer yields
        // another type, the cast throws ClassCastException here.
        SwitchableLaunchAction onDateSelected = new SwitchableLaunchAction(0, (PlaceBookingViewModel) viewModel.getValue(), PlaceBookingViewModel.class, "onDateSelected", "onDateSelected()V", 0, 2);
        // Dismissal goes to the coordinator, not to the shared view model.
        DateDismissedReference onDateDismissed = new DateDismissedReference(0, coordinator, BookingScreen.class, "onDateDismissed", "onDateDismissed()V", 0);
        return new PrebookingDateTimeViewModel(application, dateFormatter, timeFormatter, goToDatePicker, goToTimePicker, getBookingDateUseCaseImpl, getMaxBookingDateUseCase, saveNotPlacedBookingDateUseCase, errorState, onDateSelected, onDateDismissed);
    }

    /**
     * The array lists the payment-method rule before the card rule. CodeValidationProviders and
     * BookingConfirmProviders build one new instance of each.
     */
    public static CompositeBookingValidationRule provideMergedStepsController(StepsModule stepsModule, PaymentMethodMissingRule pickupValidationRule, CardValidationRule destinationValidationRule) {
        // Both rules are combined into one list for the composite rule
        return new CompositeBookingValidationRule(Uk.p_2.k(new BookingValidationRule[]{pickupValidationRule, destinationValidationRule}));
    }
}
