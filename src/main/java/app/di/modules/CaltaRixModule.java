/*
 * Static providers for the caltarix prebooking actions view model, the rating prompt store and the
 * placed booking date use case. The view model provider looks up the current activity's view model
 * store and obtains the shared prebooking payment view model from it. It then wires that instance
 * and the history coordinator in as callbacks, so flight info updates and dismissals reach those
 * objects. The result depends on which activity is current when the provider runs.
 */
package app.di.modules;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import activitytracking.ActivityContextHolder;
import app.bindings.SwitchableLoadFunctionRef;
import app.bookingdate.SavePlacedBookingDateUseCase;
import app.bookingdate2.GetBookingDateUseCaseImpl;
import app.booking.callbacks.ClearOrResetHandler;
import app.booking.callbacks.EmptyHolderK;
import app.booking.callbacks.TimeFetchSecondHandler;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.configuration.ConfigurationRepository;
import app.favourites.ShortTimeFormatter;
import app.history.HistoryPrebookingActionsViewModel;
import app.history.HistoryPrebookingPaymentViewModel;
import app.injection.ViewModelFactory;
import app.navigation.history.HistoryCoordinator;
import app.navigation.history.HistoryCoordinatorImpl;
import app.rating.RatingPromptStore;
import app.ui.mapping.ViewModelStoreSupplier;
import app.update.AppSettings;
import custom.fields.store.CustomFieldsStore;
import domain.usecase.analytics.TrackAnalyticsEventUseCase;
import flightinfo2.FlightInfoValidator;
import flightinfo2.SavePlacedBookingFlightInfoUseCase;
import app.validation.ValueValidator;
import usecase.getbookingflightinfo.GetBookingFlightInfoUseCaseImpl;

public final class CaltaRixModule implements Rk.d_2 {
    public static HistoryPrebookingActionsViewModel provideCaltaRixViewModel(EmptyHolderK $this$provideCaltaRixViewModel, Application application, ShortTimeFormatter timeFormatter, ValueValidator validator, SavePlacedBookingFlightInfoUseCase savePlacedBookingFlightInfoUseCase, GetBookingFlightInfoUseCaseImpl getBookingFlightInfoUseCase, GetBookingDateUseCaseImpl getBookingDateUseCase, TrackAnalyticsEventUseCase errorState, HistoryCoordinatorImpl historyCoordinator, ViewModelFactory vmFactory, ActivityContextHolder contextProvider, FlightInfoValidator flightInfoValidator, ConfigurationRepository configurationRepository) {
        // Calling getClass() on the receiver throws a NullPointerException when it is null; the
        // result is discarded.
        $this$provideCaltaRixViewModel.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        ComponentActivity currentActivity = contextProvider.getCurrentActivity();
        // With no current activity the store is null, and that null is handed to the supplier as
        // is.
        ViewModelStore viewModelStore = currentActivity != null ? currentActivity.getViewModelStore() : null;
        // Shared view model, resolved lazily from the current activity's store
        kotlin.Lazy vmProvider = kotlin.LazyKt.lazy(new ViewModelStoreSupplier(viewModelStore, vmFactory));
        // getValue() runs here, so the payment view model is fetched during this call and cast; a
        // supplier returning another type fails with ClassCastException. Arguments follow the
        // constructor order, with the date use case placed before the flight info use cases.
        // goToTimePicker carries 2 for its ZonedDateTime and Continuation parameters.
        // onFlightInfoUpdated is bound to the payment view model instance, while
        // onCaltaRixDismissed goes to the coordinator.
        return new HistoryPrebookingActionsViewModel(application, timeFormatter, validator, getBookingDateUseCase, getBookingFlightInfoUseCase, savePlacedBookingFlightInfoUseCase, new TimeFetchSecondHandler(2, historyCoordinator, HistoryCoordinator.class, "goToTimePicker", "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), new SwitchableLoadFunctionRef(0, (HistoryPrebookingPaymentViewModel) vmProvider.getValue(), HistoryPrebookingPaymentViewModel.class, "onFlightInfoUpdated", "onFlightInfoUpdated()V", 0, 1), new ClearOrResetHandler(0, historyCoordinator, HistoryCoordinator.class, "onCaltaRixDismissed", "onCaltaRixDismissed()V", 0, 0), errorState, flightInfoValidator, configurationRepository);
    }

    /**
     * Both the preferences store and the settings repository are null-checked before the store is
     * built; the receiver is unused.
     */
    public static RatingPromptStore provideAppInfoUseCase(MessageItemCall $this$provideAppInfoUseCase, CustomFieldsStore appPreferences, AppSettings applicationInfoRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appPreferences, "appPreferences");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applicationInfoRepository, "applicationInfoRepository");
        return new RatingPromptStore(appPreferences, applicationInfoRepository);
    }

    /**
     * The fetch use case and the booking holder are passed unchecked.
     */
    public static SavePlacedBookingDateUseCase provideTripUseCase(ReservedFareCache $this$provideTripUseCase, FetchCurrentInMemoryBookingUseCase fetchUseCase, CurrentBookingHolder currentBookingHolder) {
        return new SavePlacedBookingDateUseCase(fetchUseCase, currentBookingHolder);
    }
}
