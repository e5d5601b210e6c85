/*
 * Composable lambda that captures state, a one-argument handler, a zero-argument callback and
 * flags. Each time Compose invokes it, it passes them to Mi.e_2.a with the Composer it receives.
 * The flags are recomputed with bit 1 set on each call.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatefulComposableInvoker implements Function2 {
    public final Mi.f_2 state;

    public final Function1 handler;

    public final Function0 callback;
    public final int flags;

    public StatefulComposableInvoker(Mi.f_2 state, Function1 function1, Function0 function0, int flags) {
        this.state = state;
        this.handler = function1;
        this.callback = function0;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The argument order is state, handler, callback, composer, flags; the incoming mask plays
        // no part.
        Mi.e_2.a(this.state, this.handler, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
