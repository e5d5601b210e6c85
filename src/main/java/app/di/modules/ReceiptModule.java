/*
 * Static providers for the bookings selection view model, the tip value calculator and the receipt
 * API. The selection view model combines the three booking list view models and closes through the
 * history coordinator.
 */
package app.di.modules;

import android.app.Application;

import app.booking.callbacks.EmptyHolderK;
import app.core.ApiClient;
import app.navigation.history.HistoryCoordinator;
import app.navigation.history.HistoryCoordinatorImpl;
import app.receipt.ReceiptApi;
import tipcalculation.TipValueCalculator;
import historylist.page.UpcomingBookingsViewModel;
import historylist.page.HistoryListActiveBookingsViewModel;
import historylist.page.HistoryListBookingsViewModel;
import booking2.SelectionViewModel;

public final class ReceiptModule implements Rk.d_2 {
    public static SelectionViewModel provideReceiptViewModel(EmptyHolderK $this$provideReceiptViewModel, Application app, HistoryListBookingsViewModel bookingViewModel, UpcomingBookingsViewModel historyDetailsViewModel, HistoryListActiveBookingsViewModel prebookingHistoryViewModel, HistoryCoordinatorImpl historyCoordinator) {
        // Throws a NullPointerException for a null receiver; the result is discarded.
        $this$provideReceiptViewModel.getClass();
        // The method reference binds this coordinator instance when it is evaluated, so a null
        // coordinator fails here rather than when closing.
        return new SelectionViewModel(app, bookingViewModel, historyDetailsViewModel, prebookingHistoryViewModel, historyCoordinator::closeScreen);
    }

    public static TipValueCalculator provideReceiptFormatter(ChipState $this$provideReceiptFormatter) {
        // Builds a new calculator on each call, so nothing is shared between callers through this
        // provider.
        return new TipValueCalculator();
    }

    public static ReceiptApi provideReceiptApi(ReservedFareCache $this$provideReceiptApi, ApiClient api) {
        // The raw ApiClient is null-checked and then wrapped.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(api, "api");
        return new ReceiptApi(api);
    }
}
