package app.di.modules;

import android.app.Application;

import app.booking.callbacks.EmptyHolderK;
import app.core.ApiClient;
import app.hilt.injection.HistoryEndFunctionRef;
import app.navigation.history.HistoryCoordinator;
import app.navigation.history.HistoryCoordinatorImpl;
import app.receipt.ReceiptApi;
import app.receipt.ReceiptFormatter;
import app.booking.historydetails.HistoryDetailsViewModel;
import historylist.page.HistoryListActiveBookingsViewModel;
import historylist.page.HistoryListBookingsViewModel;
import booking2.SelectionViewModel;

/**
 * Providers for the receipt selection view model, the receipt formatter and the receipt API.
 */
public final class ReceiptModule implements Rk.d_2 {
    public static SelectionViewModel provideReceiptViewModel(EmptyHolderK $this$provideReceiptViewModel, Application app, HistoryListBookingsViewModel bookingViewModel, HistoryDetailsViewModel historyDetailsViewModel, HistoryListActiveBookingsViewModel prebookingHistoryViewModel, HistoryCoordinatorImpl historyCoordinator) {
        // Fails fast with a NullPointerException when the receiver module is null.
        $this$provideReceiptViewModel.getClass();
        // Wraps the three history view models; end closes the history flow through the
        // coordinator.
        return new SelectionViewModel(app, bookingViewModel, historyDetailsViewModel, prebookingHistoryViewModel, new HistoryEndFunctionRef(0, historyCoordinator, HistoryCoordinator.class, "end", "end()V", 0, 1));
    }

    public static ReceiptFormatter provideReceiptFormatter(ChipState $this$provideReceiptFormatter) {
        // Builds a new formatter on each call.
        return new ReceiptFormatter();
    }

    public static ReceiptApi provideReceiptApi(ReservedFareCache $this$provideReceiptApi, ApiClient api) {
        // Uses the raw ApiClient type; the check only catches null.
        ll.m_2.f(api, "api");
        return new ReceiptApi(api);
    }
}
