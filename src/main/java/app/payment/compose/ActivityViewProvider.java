/*
 * Either produces a value or runs a side effect for a captured target, chosen by the action code.
 * Code 0 builds a Bacs object from the activity's arguments, 1 clears a name and 2 runs a
 * callback. Code 3 reads CustomerSheet arguments from the intent, and any higher code inflates the
 * 3DS2 activity's root view into a binding. Codes 1 and 2 return Unit, so callers must cast the
 * result according to the code they used.
 */
package app.payment.compose;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.stripe.android.customersheet.CustomerSheetActivity;
import com.stripe.android.customersheet.CustomerSheetContract;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationContract;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import edit.names.EditNamesViewModel;

import kotlin.Unit;

import views.FragmentContainerBinding;

public final class ActivityViewProvider implements Function0 {
    public final int action;
    public final Object target;

    public ActivityViewProvider(Object target, int action) {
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
                // The activity's i value is cast to the Bacs contract's argument type before it is
                // wrapped, so i must already hold that type.
                return new com.stripe.android.paymentsheet.paymentdatacollection.bacs.h_2.b_2((BacsMandateConfirmationContract.a_2) ((BacsMandateConfirmationActivity) target).i.getValue());
            case 1:
                ((EditNamesViewModel) target).setName("");
                return Unit.INSTANCE;
            case 2:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 3:
                int sheetMarker = CustomerSheetActivity.l;
                Intent intent = ((CustomerSheetActivity) target).getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // checkNotNullExpressionValue throws NullPointerException if getIntent returned
                // null; a missing "args" extra is not checked here and is returned as null.
                return (CustomerSheetContract.a_2) intent.getParcelableExtra("args");
            default:
                int challengeMarker = Stripe3ds2TransactionActivity.l;
                // The view is inflated with no parent and attachToRoot false, so it comes back
                // detached, and its root must be a FragmentContainerView for the cast below to
                // succeed.
                View rootView = ((Stripe3ds2TransactionActivity) target).getLayoutInflater().inflate(2131493009, null, false);
                if (rootView == null) {
                    throw new NullPointerException("rootView");
                }
                return new FragmentContainerBinding((FragmentContainerView) rootView);
        }
    }
}
