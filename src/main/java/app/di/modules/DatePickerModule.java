/*
 * Providers for the history edit-prebooking view model, the ratings network source and a
 * save-not-placed use case. The view model provider first looks up the current activity. It then
 * wraps a lookup of HistoryPrebookingPaymentViewModel from that activity's view model store in a
 * Kotlin Lazy and resolves it at once. Finally it passes coordinator references for the date and
 * time pickers, a lambda that launches a refresh coroutine on the payment view model, and a lambda
 * that shows the invoice.
 */
package app.di.modules;

import android.app.Application;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import activitytracking.ActivityContextHolder;
import app.booking.callbacks.EmptyHolderK;
import app.prebooking.DateSelectedRefresh;
import app.ui.mapping.ViewModelStoreSupplier;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import app.booking.callbacks.TimeFetchHandler;
import app.booking.callbacks.TimeRangeSecondHandler;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.bookingdate.SavePlacedBookingDateUseCase;
import app.bookingdate2.GetBookingDateUseCaseImpl;
import zenvavel.SaveNotPlacedZenvaVelUseCase;
import app.favourites.FallbackDateFormatter;
import app.favourites.ShortTimeFormatter;
import app.history.HistoryEditPrebookingTitlesViewModel;
import app.history.HistoryPrebookingPaymentViewModel;
import app.navigation.history.HistoryCoordinator;
import app.navigation.history.HistoryCoordinatorImpl;
import app.ratings.data.RatingsNetworkDataSource;
import app.core.ApiClient;
import booking3.GetMaxBookingDateUseCase;
import app.injection.ViewModelFactory;
import domain.usecase.analytics.Analytics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DatePickerModule implements Rk.d_2 {
    public static HistoryEditPrebookingTitlesViewModel provideHistoryEditPrebookingTitlesViewModel(EmptyHolderK emptyHolderK, Application application, FallbackDateFormatter fallbackDateFormatter, ShortTimeFormatter shortTimeFormatter, HistoryCoordinatorImpl historyCoordinatorImpl, GetBookingDateUseCaseImpl getBookingDateUseCaseImpl, GetMaxBookingDateUseCase getMaxBookingDateUseCase, SavePlacedBookingDateUseCase savePlacedBookingDateUseCase, Analytics analytics, ViewModelFactory viewModelFactory, ActivityContextHolder activityContextHolder) {
        // The view model notified on date selection is shared through the current activity's view model store.
        ComponentActivity currentActivity = activityContextHolder.getCurrentActivity();
        // When no activity is current, the store is null and is passed on to the supplier as it
        // is.
        ViewModelStore viewModelStore = currentActivity != null ? currentActivity.getViewModelStore() : null;
        // LazyKt.lazy defaults to synchronized initialization, so the supplier runs at most once
        // per Lazy. A new Lazy is created on each call of this provider.
        Lazy<HistoryPrebookingPaymentViewModel> lazyViewModel = LazyKt.lazy(new ViewModelStoreSupplier(viewModelStore, viewModelFactory));
        // The date picker takes two ZonedDateTime values plus a Continuation, giving arity 3. The
        // time picker takes one ZonedDateTime plus a Continuation, giving arity 2. Both are
        // suspend targets on the history coordinator. The date-selected callback goes to the
        // shared payment view model (it reads the prebooking again on the IO dispatcher), and the
        // dismiss callback goes to the coordinator (the dispatch's kind 2, its showInvoice).
        HistoryPrebookingPaymentViewModel paymentViewModel = lazyViewModel.getValue();
        // The getValue call above forces the lookup during this provider call. The date-selected
        // lambda therefore captures the payment view model at construction, not when a date is
        // picked.
        return new HistoryEditPrebookingTitlesViewModel(application, fallbackDateFormatter, shortTimeFormatter, new TimeRangeSecondHandler(3, historyCoordinatorImpl, HistoryCoordinator.class, "goToDatePicker", "goToDatePicker(Ljava/time/ZonedDateTime;Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), new TimeFetchHandler(2, historyCoordinatorImpl, HistoryCoordinator.class, "goToTimePicker", "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), getBookingDateUseCaseImpl, getMaxBookingDateUseCase, savePlacedBookingDateUseCase, analytics, () -> {
            // The coroutine runs in the payment view model's viewModelScope, so it is cancelled
            // when that view model is cleared. CoroutineStart.DEFAULT schedules it immediately on
            // Dispatchers.IO. The block ignores its scope and hands its continuation straight to
            // DateSelectedRefresh.invoke.
            BuildersKt.launch(ViewModelKt.getViewModelScope(paymentViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> new DateSelectedRefresh(paymentViewModel).invoke((kotlin.coroutines.Continuation) continuation));
            // The lambda returns as soon as the coroutine is launched, without waiting for the
            // refresh to finish.
            return Unit.INSTANCE;
        }, () -> {
            historyCoordinatorImpl.showInvoice();
            return Unit.INSTANCE;
        });
    }

    public static RatingsNetworkDataSource provideRatingsNetworkDataSource(MessageItemCall messageItemCall, ApiClient apiClient) {
        // Built over the ApiClient. CancellationReasonsModule and HistoryCancellationModule take
        // the result as a dependency.
        return new RatingsNetworkDataSource(apiClient);
    }

    public static SaveNotPlacedZenvaVelUseCase provideSaveNotPlacedZenvaVelUseCase(ComposableUtils composableUtils, FetchCurrentInMemoryBookingUseCase bookingSource, CurrentBookingHolder bookingUpdater) {
        // This uses the same in-memory booking source and CurrentBookingHolder pair as the other
        // save use cases.
        return new SaveNotPlacedZenvaVelUseCase(bookingSource, bookingUpdater);
    }
}
