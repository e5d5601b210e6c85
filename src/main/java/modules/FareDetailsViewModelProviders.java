package modules;

import android.app.Application;
import androidx.lifecycle.SavedStateHandle;
import app.domain.deletepayment.DeletePaymentMethodUseCaseImpl;
import app.navigation.PaymentMethodViewImpl;
import app.payment.presentation.CreditCardActionsViewModel;
import domain.usecase.analytics.Analytics;
import kotlin.Unit;

/**
 * The payment methods flow's card actions (the same arguments as the booking screen's,
 * CreditCardModule2.provideCreditCardActionsViewModel, on the flow's navigator): closing the sheet
 * goes back through the navigator; the saved state handle is never read.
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
