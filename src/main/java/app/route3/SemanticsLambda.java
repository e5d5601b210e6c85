/*
 * One-argument function that takes a semantics receiver of type C_2 and passes it to z_2.a,
 * returning Unit.
 */
package app.route3;

import S0.C_2;
import S0.z_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Semantics block that applies S0.z_2.a to the receiver.
 */
public final class SemanticsLambda implements Function1 {

    @Override
    public final Object invoke(Object p1) {
        C_2 scope = (C_2) p1;
        // A null receiver fails here, before z_2.a is reached.
        Intrinsics.checkNotNullParameter(scope, "$this$semantics");
        z_2.a(scope);
        return Unit.INSTANCE;
    }
}
