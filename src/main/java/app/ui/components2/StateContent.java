/*
 * Keeps an OptionCellModel and, when invoked with a Composer, calls SheetItemsKt.SheetItemLabel
 * with that model alone, returning Unit.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import app.coupon.model.OptionCellModel;

public final class StateContent
implements kotlin.jvm.functions.Function2 {
    public final OptionCellModel state;
    public final int changed;

    public StateContent(OptionCellModel optionCellModel, int changed) {
        this.state = optionCellModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        int flags = Fb.O0_2.d(this.changed | 1);
        SheetItemsKt.SheetItemLabel(this.state);
        return kotlin.Unit.INSTANCE;
    }
}
