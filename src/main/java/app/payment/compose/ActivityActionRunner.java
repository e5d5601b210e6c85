/*
 * Runs a parameterless action on one captured target, with the action code choosing which. Codes 0
 * to 3 perform a side effect and return Unit. Code 4 returns a ViewModelProvider.Factory, and any
 * higher code returns field p of the 3DS2 contract object. Callers that use the result must know
 * which code they built the runner with.
 */
package app.payment.compose;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelProvider;

import com.stripe.android.customersheet.CustomerSheetActivity;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity;

import kotlin.jvm.functions.Function0;

import edit.names.EditNamesViewModel;

import kotlin.Unit;

public final class ActivityActionRunner implements Function0 {
    public final int action;
    public final Object target;

    /**
     * The target comes first and the action code second, the reverse of TaskRunner's argument
     * order.
     */
    public ActivityActionRunner(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                int initMarker = BacsMandateConfirmationActivity.k;
                ((BacsMandateConfirmationActivity) target).l().j0(com.stripe.android.paymentsheet.paymentdatacollection.bacs.g_2.a_2.a);
                return Unit.INSTANCE;
            case 1:
                // The last name is cleared through the names view model's change of it.
                ((EditNamesViewModel) target).onLastNameChanged("");
                return Unit.INSTANCE;
            case 2:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 3:
                ((MutableState) target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                // The activity's j function is invoked each time this branch runs, and its result
                // is cast to a factory.
                return (ViewModelProvider.Factory) ((CustomerSheetActivity) target).j.invoke();
            default:
                return ((Stripe3ds2TransactionContract.a_2) target).p;
        }
    }
}
