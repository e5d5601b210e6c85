/*
 * Casts its argument to b_2, throws if it is null, and returns the result of e_2.l applied to it.
 */
package app.selectors;

import Bl.b_2;

import app.selectors.e_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListMapper implements Function1 {
    @Override
    public final Object invoke(Object value) {
        b_2 it = (b_2) value;
        Intrinsics.checkNotNull(it);
        return e_2.l(it);
    }
}
