package modules;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.di.modules.StandardBookingCreateMapper;
import app.domain.bookingrequest.GetBookingRequestUseCaseImpl;
import app.lanvitor.FetchDefaultTipUseCase;
import app.navigation.history.HistoryCoordinatorImpl;
import app.navigation5.NavigationParamsProvider;
import historytab.HistoryTabViewModel;
import payment4.PaymentRepository;

/**
 * The history screen's host view model, which starts the history coordinator with the screen's
 * navigation parameters. The saved state handle is the receiver and is never read.
 */
public final class HistoryViewModelProviders implements Rk.d_2<Object> {
    public static HistoryTabViewModel provideHistoryViewModel(SavedStateHandle $this$provideHistoryViewModel,
            Application application, NavigationParamsProvider navigationParamsProvider,
            HistoryCoordinatorImpl historyCoordinator) {
        return new HistoryTabViewModel(application, navigationParamsProvider, historyCoordinator::navigateTo);
    }

    /** A delivery's request, with the default tip and the payment method, mapped as a standard booking. */
    public static GetBookingRequestUseCaseImpl provideDeliveryTipUseCase(DeliveryBookingModule $this$provideDeliveryTipUseCase,
            FetchDefaultTipUseCase fetchDefaultTipUseCase, PaymentRepository paymentRepository) {
        return new GetBookingRequestUseCaseImpl(fetchDefaultTipUseCase, paymentRepository, new StandardBookingCreateMapper());
    }
}
