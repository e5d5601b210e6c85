/*
 * Acts as one of two semantics lambdas chosen by kind. Case 0 sets the node's role to 0, and every
 * other kind only checks that its semantics receiver is not null before returning Unit.
 */
package app.ui.semantics;

import semantics.SemanticsScope;
import semantics.SemanticsSetter;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class SemanticsFlagLambda implements Function1 {
    public final int kind;

    public SemanticsFlagLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SemanticsScope semantics = (SemanticsScope)obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                // Role 0 is written each time the block runs, replacing any role set on that node
                // earlier.
                SemanticsSetter.setRole(semantics, 0);
                return Unit.INSTANCE;
            default:
                SemanticsScope semantics2 = (SemanticsScope)obj;
                Intrinsics.checkNotNullParameter(semantics2, "$this$semantics");
                return Unit.INSTANCE;
        }
    }
}
