/*
 * No-argument function holding a target and a value, dispatched on kind. Kind 0 stores the value
 * into a CacheManager. Other kinds read the current Rj.b_2 from a MutableState, wrap its a field
 * in an Rj.c_2.c_3 item and pass that item to an F_2 through b.
 */
package app.payment.sheet;

import Rj.F_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class StateActionInvoker implements Function0 {
    public final Object target;
    public final Object state;
    public final int kind;

    public StateActionInvoker(int kind, Object join, Object value) {
        this.kind = kind;
        this.target = join;
        this.state = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Object value = this.state;
                ((CacheManager) this.target).setValue(value);
                return Unit.INSTANCE;
            }
            default: {
                Object obj = this.state;
                // The MutableState is read when invoke runs, not at construction, so the item
                // reflects the latest state.
                Rj.c_2.c_3 item = new Rj.c_2.c_3(((Rj.b_2) ((MutableState) obj).getValue()).a);
                F_2 paymentMethodListState = (F_2) this.target;
                paymentMethodListState.b(item);

                return Unit.INSTANCE;
            }
        }
    }
}
