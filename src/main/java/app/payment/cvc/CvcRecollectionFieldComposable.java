/*
 * Composable lambda with the same captured shape as CvcRecollectionComposable, but it calls e_2.b.
 * The field here is named args, though it holds the same state type. Flags are recomputed with bit
 * 1 set on each invocation.
 */
package app.payment.cvc;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CvcRecollectionFieldComposable implements Function2 {
    public final boolean enabled;
    public final int flags;
    /**
     * Holds the constructor's state argument and is passed as the third argument.
     */
    public final Mj.t_2 args;

    public final Function1 handler;
    public final String value;

    public CvcRecollectionFieldComposable(String str, boolean enabled, Mj.t_2 state, Function1 function1, int flags) {
        this.value = str;
        this.enabled = enabled;
        this.args = state;
        this.handler = function1;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The order of arguments is value, enabled, args, handler, composer, flags.
        com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.e_2.b(this.value, this.enabled, this.args, this.handler, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
