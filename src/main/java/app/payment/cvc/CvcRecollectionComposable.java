/*
 * Composable lambda that captures a CVC value, an enabled flag, a state object, a change handler
 * and flags. Each time Compose invokes it, it passes them all to e_2.d together with the Composer
 * it receives. The flags are recomputed with bit 1 set on every call, and the incoming change mask
 * is ignored.
 */
package app.payment.cvc;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CvcRecollectionComposable implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final Mj.t_2 state;

    public final Function1 handler;
    public final String value;

    public CvcRecollectionComposable(String str, boolean enabled, Mj.t_2 state, Function1 function1, int flags) {
        this.value = str;
        this.enabled = enabled;
        this.state = state;
        this.handler = function1;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.e_2.d(this.value, this.enabled, this.state, this.handler, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
