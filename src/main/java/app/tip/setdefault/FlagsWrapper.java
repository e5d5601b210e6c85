/*
 * A Function2 that runs SetDefaultTipScreenKtKt.SetDefaultTipContent again when invoked with a
 * Composer and an Integer. It passes the three captured booleans, the toolbar model, the list and
 * the primary button model.
 */
package app.tip.setdefault;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.coupon.model.PrimaryButtonModel;
import app.coupon.model.ToolbarModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagsWrapper implements Function2 {
    public final boolean f$3;
    public final boolean f$4;
    public final boolean f$5;
    public final ToolbarModel f$2;
    public final List f$0;
    public final PrimaryButtonModel f$1;
    /**
     * The change flags captured from the original call; invoke derives the flags for the repeated
     * call from them.
     */
    public final int $$changed;

    public FlagsWrapper(boolean z, boolean z2, boolean z3, ToolbarModel toolbarModel, List list, PrimaryButtonModel primaryButtonModel, int i) {
        this.f$3 = z;
        this.f$4 = z2;
        this.f$5 = z3;
        this.f$2 = toolbarModel;
        this.f$0 = list;
        this.f$1 = primaryButtonModel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set before normalizing through updateChangedFlags; for example, 4 | 1
        // gives 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The fields are passed as f$3, f$4, f$5, f$2, f$0, f$1, which is exactly the
        // constructor's parameter order.
        SetDefaultTipScreenKtKt.SetDefaultTipContent(this.f$3, this.f$4, this.f$5, this.f$2, this.f$0, this.f$1);
        return Unit.INSTANCE;
    }
}
