/*
 * Zero-argument lambda that fires a payment-method action chosen by kind: kind 0 hands a
 * PaymentMethod2 to a Function1 handler, and any other kind runs an optional Function0 only when
 * the item's cell model has a click handler.
 */
package app.payment3;

import app.paymentmethodlist.PaymentMethodItemModel;

import app.parcel.PaymentMethod2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {
    public final Object target;
    public final Object extra;
    public final int kind;

    public ActionRunner(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                final Function1 handler = (Function1) target;
                final PaymentMethod2 descriptor = (PaymentMethod2) extra;
                handler.invoke(descriptor);
                return Unit.INSTANCE;
            }
            default: {
                final PaymentMethodItemModel actionable = (PaymentMethodItemModel) target;
                // The stored action runs, not the cell model's own onClick; a null onClick or a
                // null action means nothing happens.
                if (actionable.getCellModel().getOnClick() != null) {
                    final Function0 action = (Function0) extra;
                    if (action != null) {
                        action.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
