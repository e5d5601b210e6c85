/*
 * Acts as one of two Function1 lambdas chosen by kind, with inlined holding the captured object.
 * Case 0 replaces a node's semantics with a captured string as its content description. The other
 * kind passes each ChallengeTasks value it receives to the view model's handleTasks.
 */
package app.ui.semantics;

import semantics.SemanticsScope;
import semantics.SemanticsSetter;

import app.challenge.model.ChallengeTasks;

import kotlin.Unit;

import app.challenge.ChallengeViewModelBase;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class SemanticsTextLambda implements Function1 {
    public final Object inlined;
    public final int kind;

    public SemanticsTextLambda(Object obj, int i) {
        this.kind = i;
        this.inlined = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SemanticsScope clearAndSetSemantics = (SemanticsScope)obj;
                Intrinsics.checkNotNullParameter(clearAndSetSemantics, "$this$clearAndSetSemantics");
                // Within clearAndSetSemantics, this description stands in for whatever the node's
                // children would have reported.
                SemanticsSetter.setContentDescription(clearAndSetSemantics, (String) this.inlined);
                return Unit.INSTANCE;
            default:
                ChallengeTasks it = (ChallengeTasks)obj;
                ((ChallengeViewModelBase) this.inlined).handleTasks(it);
                return Unit.INSTANCE;
        }
    }
}
