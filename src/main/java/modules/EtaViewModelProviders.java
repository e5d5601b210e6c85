package modules;

import android.app.Application;

import app.bindings.EmptyHolder;
import app.domain.deletepayment.DeletePaymentMethodUseCaseImpl;
import app.navigation6.PlaceDeliveryCoordinatorImpl;
import app.payments.host.PaymentSheetHost;
import domain.usecase.analytics.Analytics;
import kotlin.Unit;

/**
 * The delivery order's card actions sheet, in the form of the other hosts' card actions providers: its
 * close is the delivery coordinator's refresh (HeaderResetFunctionRef, which
 * PaymentSheetHost takes). The module is never read.
 */
public final class EtaViewModelProviders implements Rk.d_2<Object> {
    public static PaymentSheetHost provideEtaViewModel(EmptyHolder $this$provideEtaViewModel, Application application,
            PlaceDeliveryCoordinatorImpl coordinator, DeletePaymentMethodUseCaseImpl deletePaymentMethodUseCase,
            Analytics analytics) {
        return new PaymentSheetHost(application, () -> {
            coordinator.refresh();
            return Unit.INSTANCE;
        }, deletePaymentMethodUseCase, analytics);
    }
}
