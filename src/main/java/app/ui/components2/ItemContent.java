/*
 * Stores the arguments of one ButtonsKt.ActionableTextButton call, among them an
 * ActionableTextModel, a width, a U0.G_2 value and an enabled flag, and repeats that call given a
 * Composer, returning Unit.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.coupon.cell.ActionableTextModel;

public final class ItemContent
implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final ActionableTextModel item;
    public final long width;
    public final U0.G_2 color;
    public final boolean enabled;
    public final int changed;
    public final int changed1;

    public ItemContent(Modifier modifier, ActionableTextModel actionableTextModel, long width, U0.G_2 color, boolean enabled, int changed, int changed1) {
        this.modifier = modifier;
        this.item = actionableTextModel;
        this.width = width;
        this.color = color;
        this.enabled = enabled;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // changed with bit 0 set (0 becomes 1) passes through Fb.O0_2.d; changed1 then follows it,
        // as stored.
        int flags = Fb.O0_2.d(this.changed | 1);
        boolean enabled = this.enabled;
        int changed1 = this.changed1;
        ButtonsKt.ActionableTextButton(this.modifier, this.item, this.width, this.color, enabled, composer, flags, changed1);
        return kotlin.Unit.INSTANCE;
    }
}
