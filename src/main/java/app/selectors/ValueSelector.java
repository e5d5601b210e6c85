package app.selectors;

import Bl.k;

import app.selectors.e_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A stateless function that casts its argument to k, throws if it is null, and returns its f_5()
 * value; the shared INSTANCE is reused by callers.
 */
public final class ValueSelector implements Function1 {
    public static final ValueSelector INSTANCE = new ValueSelector();

    @Override
    public final Object invoke(Object value) {
        k it = (k) value;
        int ignored = e_2.a_5;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.f_5();
    }
}
