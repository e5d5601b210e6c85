/*
 * Semantics block that requires a non-null receiver and then applies S0.z_2.a to it, returning
 * Unit.
 */
package app.ui.components2;

import kotlin.jvm.functions.Function1;

public final class SemanticsLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        S0.C_2 receiver = (S0.C_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
        S0.z_2.a(receiver);
        return kotlin.Unit.INSTANCE;
    }
}
