/*
 * Semantics block that copies an IconModel's content description onto a SemanticsScope.
 */
package app.ui.components2;

import app.coupon.cell.IconModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import semantics.SemanticsScope;
import semantics.SemanticsSetter;

public final class SemanticsApplier implements Function1 {
    public final /* synthetic */ IconModel $state;

    public SemanticsApplier(IconModel state) {
        this.$state = state;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsScope semantics = (SemanticsScope) receiver;
        // A null receiver fails here with NullPointerException naming $this$semantics.
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        String description = this.$state.getContentDescription();
        // A null description leaves the scope untouched instead of setting any value.
        if (description != null) {
            SemanticsSetter.setContentDescription(semantics, description);
        }
        return Unit.INSTANCE;
    }
}
