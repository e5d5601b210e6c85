/*
 * Keeps an OptionCellModel and a Modifier and, when invoked, calls SheetItemsKt.SheetItemRow with
 * just those two values, returning Unit.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.coupon.model.OptionCellModel;

public final class ContentWithIcon
implements kotlin.jvm.functions.Function2 {
    public final OptionCellModel state;
    public final Modifier modifier;
    public final int changed;

    public ContentWithIcon(OptionCellModel optionCellModel, Modifier modifier, int changed) {
        this.state = optionCellModel;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        int flags = Fb.O0_2.d(this.changed | 1);
        // SheetItemRow takes the model before the modifier, matching the constructor order.
        SheetItemsKt.SheetItemRow(this.state, this.modifier);
        return kotlin.Unit.INSTANCE;
    }
}
