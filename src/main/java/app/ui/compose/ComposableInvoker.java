/*
 * Composable lambda that forwards one captured argument to one of three composables chosen by
 * mode: Mi.e_2.b, Pi.G_2.g or PaymentMethodScreens.CountBadge. The argument is cast to the type
 * each target expects. The captured flags, with bit 1 set, replace the ignored incoming mask.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import driverdetails.PaymentMethodScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final Object argument;
    public final int flags;
    public final int mode;

    public ComposableInvoker(Object obj, int flags, int mode) {
        this.mode = mode;
        this.argument = obj;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (mode) {
            case 0:
                Mi.e_2.b((Mi.j_2) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Pi.G_2.g((li.c_2) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // The argument is cast to Integer without unboxing, so a null value reaches
                // CountBadge unchanged.
                PaymentMethodScreens.CountBadge((Integer) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
