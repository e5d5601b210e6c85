/*
 * Casts and unboxes its first argument, so a null or non-Boolean value throws, then returns Unit;
 * the second argument is ignored.
 */
package app.coupon.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IgnoreBooleanArgumentFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object other) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
