package modules;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.domain.deletepayment.DeletePaymentMethodUseCaseImpl;
import app.navigation.PaymentMethodViewImpl;
import app.payment.presentation.CreditCardActionsViewModel;
import domain.usecase.analytics.Analytics;
import kotlin.Unit;

/**
 * The payment methods host's card actions sheet, in the form of the other hosts' card actions
 * providers (CreditCardModule2, AccountModule): its close goes back through the host's navigator,
 * which pops the sheet off the host's graph. The saved state handle is never read.
 */
public final class FareDetailsViewModelProviders implements Rk.d_2<Object> {
    public static CreditCardActionsViewModel provideFareDetailsViewModel(SavedStateHandle $this$provideFareDetailsViewModel,
            Application application, PaymentMethodViewImpl navigator, DeletePaymentMethodUseCaseImpl deletePaymentMethodUseCase,
            Analytics analytics) {
        return new CreditCardActionsViewModel(application, () -> {
            navigator.dismissDialog();
            return Unit.INSTANCE;
        }, deletePaymentMethodUseCase, analytics);
    }
}
