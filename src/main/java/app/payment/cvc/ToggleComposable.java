/*
 * Composable lambda that draws one of two toggles, chosen by mode, with the captured enabled state
 * and function. Mode 0 casts the function to Function0 for e_2.f. Any other mode casts it to
 * Function1 for ComposableUtils.showToggle. The source is typed as kotlin.Function so that both
 * fit, and a wrong arity fails with ClassCastException at invocation.
 */
package app.payment.cvc;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleComposable implements Function2 {
    public final boolean enabled;
    public final int mode;
    public final kotlin.Function source;
    public final int flags;

    public ToggleComposable(boolean enabled, kotlin.Function function, int flags, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.source = function;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (mode) {
            case 0:
                // Both branches pass the captured flags with bit 1 set.
                com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.e_2.f(this.enabled, (kotlin.jvm.functions.Function0) this.source, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // The toggle row (ToggleRows, which exists nowhere) is the switch of app.ui.ComposableUtils.
                app.ui.ComposableUtils.showToggle(this.enabled, (Function1) this.source, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
