/*
 * Combines three Boolean values with OR; a null or non-Boolean argument makes the cast or unboxing
 * throw.
 */
package app.payments.analytics;

import kotlin.jvm.functions.Function3;

public final class AnyOfCombiner implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean first = ((Boolean) obj).booleanValue();
        boolean second = ((Boolean) obj2).booleanValue();
        boolean third = ((Boolean) obj3).booleanValue();
        return Boolean.valueOf(first || second || third);
    }
}
