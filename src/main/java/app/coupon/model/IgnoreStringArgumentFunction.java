/*
 * Only checks that its first argument is a non-null String, throwing otherwise, and returns Unit;
 * the second argument is never read.
 */
package app.coupon.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class IgnoreStringArgumentFunction implements Function2 {
    @Override
    public final Object invoke(Object text, Object ignored) {
        Intrinsics.checkNotNullParameter((String) text, "<unused var>");
        return Unit.INSTANCE;
    }
}
