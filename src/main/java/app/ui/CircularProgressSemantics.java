/*
 * Runs one of three small callbacks as a Function1, chosen by variant; only variant 1 changes
 * anything, by setting a test tag on the semantics scope.
 */
package app.ui;

import kotlin.jvm.functions.Function3;
import semantics.SemanticsScope;
import semantics.SemanticsSetter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Function1 selected by variant: 0 ignores a Function3, 1 tags semantics as
 * "CircularProgressIndicator", others only null-check a String argument.
 */
public final class CircularProgressSemantics implements Function1 {
    // Selects which body invoke runs.
    public final int variant;

    public CircularProgressSemantics(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Function3 composableSlot3 = (Function3) obj;
                // The slot is cast but not called. An argument that is not a Function3 throws
                // ClassCastException.
                return Unit.INSTANCE;
            case 1:
                SemanticsScope semantics2 = (SemanticsScope) obj;
                Intrinsics.checkNotNullParameter(semantics2, "$this$semantics");
                SemanticsSetter.setTestTag(semantics2, "CircularProgressIndicator");
                return Unit.INSTANCE;
            default:
                // A null string throws from checkNotNullParameter, and any other string returns
                // Unit.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return Unit.INSTANCE;
        }
    }
}
