/*
 * Stores the arguments of one ButtonsKt.ButtonLabels call, among them a PrimaryButtonModel and a
 * width, and repeats that call when invoked with a Composer, returning Unit.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.coupon.model.PrimaryButtonModel;

public final class SectionContent
implements kotlin.jvm.functions.Function2 {
    public final PrimaryButtonModel state;
    public final long width;
    public final U0.G_2 colorA;
    public final U0.G_2 colorB;
    public final TextCase shapeA;
    public final TextCase shapeB;
    /**
     * An ordinary ButtonLabels argument, passed between shapeB and modifier, not a flags value.
     */
    public final int changed;
    public final Modifier modifier;
    public final int changed1;

    public SectionContent(PrimaryButtonModel primaryButtonModel, long width, U0.G_2 colorA, U0.G_2 colorB, TextCase shapeA, TextCase shapeB, int changed, Modifier modifier, int changed1) {
        this.state = primaryButtonModel;
        this.width = width;
        this.colorA = colorA;
        this.colorB = colorB;
        this.shapeA = shapeA;
        this.shapeB = shapeB;
        this.changed = changed;
        this.modifier = modifier;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // changed1 with bit 0 set (16 becomes 17) goes through Fb.O0_2.d and is the only integer
        // after the composer.
        int flags = Fb.O0_2.d(this.changed1 | 1);
        int changed = this.changed;
        Modifier modifier = this.modifier;
        ButtonsKt.ButtonLabels(this.state, this.width, this.colorA, this.colorB, this.shapeA, this.shapeB, changed, modifier, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
