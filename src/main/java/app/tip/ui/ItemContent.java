/*
 * Composable content lambda, invoked with a Composer and an integer, that renders one of two items
 * by kind. Kind 0 renders a tip option from a modifier, a Tip and a selection callback. Any other
 * kind renders an estimate thumbnail from a modifier, a String and an Integer.
 */
package app.tip.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.presentation.tip.Tip;
import app.ui.card.EstimateItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemContent implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * value and extra are untyped. Kind 0 needs a Tip and a Function1, and other kinds need a
     * String and an Integer. A wrong pairing fails only when the lambda is invoked.
     */
    public final Object value;
    public final Object extra;
    public final int flags;

    public ItemContent(Modifier modifier, Object value, Object extra, int i, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.value = value;
        this.extra = extra;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TipSectionComposablesKt.TipOption(this.modifier, (Tip) this.value, (Function1) this.extra);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The Integer is passed as a boxed value, so a null extra reaches Thumbnail as
                // null rather than failing the cast.
                EstimateItemKt.Thumbnail(this.modifier, (String) this.value, (Integer) this.extra);
                return Unit.INSTANCE;
        }
    }
}
