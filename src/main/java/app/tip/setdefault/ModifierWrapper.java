/*
 * A Function2 that calls SetDefaultTipScreenKtKt.TipOptionItem again with the captured modifier
 * and tip option model when invoked with a Composer and an Integer.
 */
package app.tip.setdefault;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.booking.model.TipOptionsItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierWrapper implements Function2 {
    public final Modifier f$1;
    public final TipOptionsItemModel f$0;
    public final int $$changed;

    public ModifierWrapper(Modifier modifier, TipOptionsItemModel tipOptionsItemModel, int i) {
        this.f$1 = modifier;
        this.f$0 = tipOptionsItemModel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured flags get their lowest bit set before updateChangedFlags; for example, 0
        // becomes 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The modifier f$1 is passed before the model f$0, matching the constructor's order.
        SetDefaultTipScreenKtKt.TipOptionItem(this.f$1, this.f$0);
        return Unit.INSTANCE;
    }
}
