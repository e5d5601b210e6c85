/*
 * Serves as one of two Compose lambdas chosen by kind, with inlined holding the captured value.
 * Case 0 gives a semantics node a content description read from a Context string resource. Every
 * other kind fills a lazy vertical grid with one cell per tip list entry.
 */
package app.ui.semantics;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import semantics.SemanticsScope;
import semantics.SemanticsSetter;

import kotlin.Unit;

import android.content.Context;


import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

import app.tip.setdefault.TipListItemContent;

import kotlin.jvm.functions.Function1;

public final class ContextGridLambda implements Function1 {
    public final Object inlined;
    public final int kind;

    public ContextGridLambda(Object obj, int i) {
        this.kind = i;
        this.inlined = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SemanticsScope semantics = (SemanticsScope)obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                // The string is resolved on each invocation, so it follows the Context's current
                // configuration.
                SemanticsSetter.setContentDescription(semantics, ((Context) this.inlined).getString(2131951693));
                return Unit.INSTANCE;
            default:
                LazyGridScope gridScope = (LazyGridScope)obj;
                Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalGrid");
                List tipListItems = (List)this.inlined;
                // The item count is read from the list when the grid content runs.
                // TipListItemContent receives the same list, so each index it is given maps to a
                // valid entry.
                gridScope.items(((Collection)tipListItems).size(), null, new TipListItemContent(tipListItems));
                return Unit.INSTANCE;
        }
    }
}
