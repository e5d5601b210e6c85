/*
 * No-argument callbacks on one stored target, chosen by kind. Kind 0 sets the phone digits to "1"
 * and refreshes submit state. Kind 1 answers a Function1 with false. Kind 2 fires a button's click
 * handler with its current selection. The payment method case runs the cell's optional click
 * callback.
 */
package app.screens.caltarix;

import kotlin.Unit;

import app.coupon.cell.SelectableButtonModel;
import app.paymentmethodlist.PaymentMethodItemModel;
import kotlin.jvm.functions.Function1;

/**
 * Four reset-style actions selected by kind; any value other than 0 to 2 falls through to the
 * payment method item case.
 */
public final class CaltaRixResetLambda implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object target;

    public CaltaRixResetLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target must have the type its kind expects; a mismatch throws ClassCastException at
        // invoke time, not at construction.
        switch (this.kind) {
            case 0: {
                BaseRequestViewModel viewModel1 = (BaseRequestViewModel) target;
                viewModel1.setPhoneDigits("1");
                viewModel1.updateSubmitState();
                return Unit.INSTANCE;
            }
            case 1:
                return invoke$lambda$0((Function1) target);
            case 2:
                return invoke$lambda$0((SelectableButtonModel) target);
            default:
                return invoke$lambda$0((PaymentMethodItemModel) target);
        }
    }

    private static final kotlin.Unit invoke$lambda$0(Function1 $onPrimaryResponse) {
        $onPrimaryResponse.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    private static final kotlin.Unit invoke$lambda$0(SelectableButtonModel this_apply) {
        this_apply.getOnClick().invoke(this_apply.getSelection());
        return Unit.INSTANCE;
    }

    private static final kotlin.Unit invoke$lambda$0(PaymentMethodItemModel this_apply) {
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = this_apply.getCellModel().getOnClick();
        // getOnClick may yield null here, in which case nothing runs and Unit is still returned.
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

}
