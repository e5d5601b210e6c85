package app.ui;

import kotlin.jvm.functions.Function3;
import semantics.SemanticsScope;
import semantics.SemanticsSetter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Function1 whose body is chosen by variant; 0 accepts a Function3 and does nothing, any
 * other value tags the semantics scope as "LinkLogoIcon".
 */
public final class LinkLogoSemantics implements Function1 {
    // Selects which body invoke runs.
    public final int variant;

    public LinkLogoSemantics(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Function3 composableSlot3 = (Function3) obj;
                return Unit.INSTANCE;
            default:
                SemanticsScope semantics2 = (SemanticsScope) obj;
                // Throws when the receiver scope is null, before any tag is set.
                Intrinsics.checkNotNullParameter(semantics2, "$this$semantics");
                SemanticsSetter.setTestTag(semantics2, "LinkLogoIcon");
                return Unit.INSTANCE;
        }
    }
}
