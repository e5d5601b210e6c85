/*
 * Accepts a Boolean and unboxes it, so null or a non-Boolean throws, then returns Unit.
 */
package app.booking.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreBooleanCallback implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        ((Boolean) p1).booleanValue();
        return Unit.INSTANCE;
    }
}
