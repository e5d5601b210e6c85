/*
 * Performs one of three side effects on a captured target, selected by the action code, and always
 * returns Unit. Two branches pass a fixed value through a call on a Stripe activity, and the last
 * one sets the onboarding view model's loading state to false.
 */
package app.payment.compose;

import com.stripe.android.customersheet.CustomerSheetActivity;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity;

import kotlin.jvm.functions.Function0;

import app.lorbetec.hilt.OnboardingPaymentMethodViewModel;

import kotlin.Unit;

public final class ActivityDismissAction implements Function0 {
    public final int action;
    public final Object target;

    public ActivityDismissAction(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                // This is the same call as code 0 of ActivityActionRunner, so any change to the
                // Bacs path here may need the same change there.
                int initMarker = BacsMandateConfirmationActivity.k;
                ((BacsMandateConfirmationActivity) target).l().j0(com.stripe.android.paymentsheet.paymentdatacollection.bacs.g_2.a_2.a);
                return Unit.INSTANCE;
            case 1:
                int sheetMarker = CustomerSheetActivity.l;
                ((CustomerSheetActivity) target).m().r0(com.stripe.android.customersheet.d_2.c_2.a);
                return Unit.INSTANCE;
            // Every code other than 0 and 1 reaches this branch.
            default:
                ((OnboardingPaymentMethodViewModel) target).setLoading(false);
                return Unit.INSTANCE;
        }
    }
}
