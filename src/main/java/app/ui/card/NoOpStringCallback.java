/*
 * String callback that only checks its argument is non-null and otherwise does nothing, returning
 * Unit.
 */
package app.ui.card;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpStringCallback implements Function1 {
    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((String) value, "it");
        return Unit.INSTANCE;
    }
}
