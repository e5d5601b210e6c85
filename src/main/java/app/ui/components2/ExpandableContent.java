/*
 * Keeps every argument of one ButtonsKt.PrimaryButtonColored call and, invoked with a Composer,
 * repeats that call and returns Unit. Three integers travel with the call, and each is handled
 * differently.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.coupon.model.PrimaryButtonModel;

public final class ExpandableContent
implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final PrimaryButtonModel state;
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final U0.G_2 colorD;
    public final U0.G_2 colorE;
    public final int shape;
    public final Modifier trailingModifier;
    public final TextCase leading;
    public final TextCase trailing;
    public final int changed;
    public final int changed1;
    public final int changed2;

    public ExpandableContent(Modifier modifier, PrimaryButtonModel primaryButtonModel, long colorA, long colorB, long colorC, U0.G_2 colorD, U0.G_2 colorE, int shape, Modifier trailingModifier, TextCase leading, TextCase trailing, int changed, int changed1, int changed2) {
        this.modifier = modifier;
        this.state = primaryButtonModel;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.colorD = colorD;
        this.colorE = colorE;
        this.shape = shape;
        this.trailingModifier = trailingModifier;
        this.leading = leading;
        this.trailing = trailing;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Only the first changed value gets bit 0 forced on before Fb.O0_2.d: 8 becomes 9, and 9
        // stays 9.
        int flags = Fb.O0_2.d(this.changed | 1);
        // changed1 goes through Fb.O0_2.d as stored, with no bit forced, so 8 goes in as 8.
        int flags1 = Fb.O0_2.d(this.changed1);
        TextCase trailing = this.trailing;
        int changed2 = this.changed2;
        // changed2 is passed as stored. The argument order follows the constructor, except that
        // the composer is inserted before the three integer values.
        ButtonsKt.PrimaryButtonColored(this.modifier, this.state, this.colorA, this.colorB, this.colorC, this.colorD, this.colorE, this.shape, this.trailingModifier, this.leading, trailing, composer, flags, flags1, changed2);
        return kotlin.Unit.INSTANCE;
    }
}
