/*
 * Captures three values and the original change flags at construction. Each invoke unboxes the
 * Integer argument, sets the lowest bit of $$changed before updateChangedFlags, and passes f$2,
 * f$1 and f$0 in that order.
 */
package app.tip.setdefault;

import a1.M_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.coupon.model.PrimaryButtonModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-runs SetCustomTipScreenKt.CustomTipEntrySection with the captured button
 * model, text state (the field's TextFieldValue) and callback when its scope is invalidated.
 */
public final class ThemedWrapper implements Function2 {
    public final PrimaryButtonModel f$2;
    public final M_2 f$1;
    public final Function1 f$0;
    public final int $$changed;

    /**
     * Invoke passes these in constructor order (button model, M_2 value, callback), even though
     * the fields are numbered in reverse.
     */
    public ThemedWrapper(PrimaryButtonModel primaryButtonModel, M_2 textState, Function1 function1, int i) {
        this.f$2 = primaryButtonModel;
        this.f$1 = textState;
        this.f$0 = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, captured flags of 6 become 7 before updateChangedFlags adjusts them.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SetCustomTipScreenKt.CustomTipEntrySection(this.f$2, this.f$1, this.f$0);
        return Unit.INSTANCE;
    }
}
