/*
 * Captures a modifier, two PrimaryButtonModel values and an int of flags, and when invoked with a
 * Composer and an int renders EditAsapBookingScreenKt.DualTextRow from them, returning Unit.
 */
package app.booking.compose;

import app.coupon.model.PrimaryButtonModel;
import app.di.modules.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBlockLambda implements Function2 {
    public final int $$default;
    public final PrimaryButtonModel $content;
    public final PrimaryButtonModel $footer;
    public final Modifier $modifier;

    public ComposableBlockLambda(Modifier modifier, PrimaryButtonModel footer, PrimaryButtonModel content, int flags) {
        this.$modifier = modifier;
        this.$footer = footer;
        this.$content = content;
        this.$$default = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is ORed into the captured flags before ComposeUtils.updateChangedFlags, so flags 4
        // become 5.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.$$default | 1);
        PrimaryButtonModel footer = this.$footer;
        PrimaryButtonModel content = this.$content;
        // $footer goes in as the second argument and $content as the third, in the same order the
        // constructor received them.
        EditAsapBookingScreenKt.DualTextRow(this.$modifier, footer, content);
        return Unit.INSTANCE;
    }
}
