/*
 * A stateless singleton that casts its argument to h_2, rejects null with a NullPointerException
 * naming "it", and returns x_2.G of it.
 */
package app.store;

import Cl.h_2;

import Uk.x_2;

import kotlin.jvm.functions.Function1;

public final class ValueListExtractor implements Function1 {
    public static final ValueListExtractor INSTANCE = new ValueListExtractor();

    @Override
    public final Object invoke(Object scope) {
        h_2 memberScope = (h_2) scope;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(memberScope, "it");
        return x_2.G(memberScope);
    }
}
