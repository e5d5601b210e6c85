/*
 * A Function0 bound to one list position: when invoked it reads the model's onItemSelected
 * callback and, if one is set, passes it the stored index boxed as an Integer.
 */
package app.history.ui;

import app.coupon.model.AddressInfoCellModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvokeAction implements Function0 {
    public final AddressInfoCellModel model;
    public final int index;

    public CallbackInvokeAction(AddressInfoCellModel model, int index) {
        this.model = model;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1<Integer, Unit> function1 = this.model.getOnItemSelected();
        // A model without a selection callback makes this a no-op that still returns Unit.
        if (function1 != null) {
            function1.invoke(Integer.valueOf(this.index));
        }
        return Unit.INSTANCE;
    }
}
