/*
 * Stores the arguments of one ButtonsKt.StyledButton call and, given a Composer, repeats that call
 * and returns Unit. Of the four integers it keeps, one is an ordinary StyledButton argument and
 * three follow the composer.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.coupon.model.PrimaryButtonModel;

public final class FullContent
implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final PrimaryButtonModel state;
    public final R.w0_2 textStyle;
    public final long value;
    public final U0.G_2 colorA;
    public final U0.G_2 colorB;
    public final TextCase shapeA;
    public final TextCase shapeB;
    public final boolean enabled;
    public final long width;
    public final boolean visible;
    /**
     * Passed to StyledButton as a regular argument between visible and trailingModifier, not as a
     * flags value.
     */
    public final int changed;
    public final Modifier trailingModifier;
    public final int changed1;
    public final int changed2;
    public final int changed3;

    public FullContent(Modifier modifier, PrimaryButtonModel primaryButtonModel, R.w0_2 textStyle, long value, U0.G_2 colorA, U0.G_2 colorB, TextCase shapeA, TextCase shapeB, boolean enabled, long width, boolean visible, int changed, Modifier trailingModifier, int changed1, int changed2, int changed3) {
        this.modifier = modifier;
        this.state = primaryButtonModel;
        this.textStyle = textStyle;
        this.value = value;
        this.colorA = colorA;
        this.colorB = colorB;
        this.shapeA = shapeA;
        this.shapeB = shapeB;
        this.enabled = enabled;
        this.width = width;
        this.visible = visible;
        this.changed = changed;
        this.trailingModifier = trailingModifier;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // changed1 with bit 0 forced on goes through Fb.O0_2.d (10 becomes 11) and becomes the
        // first value after the composer.
        int flags = Fb.O0_2.d(this.changed1 | 1);
        // changed2 goes through Fb.O0_2.d with no bit operation applied.
        int flags1 = Fb.O0_2.d(this.changed2);
        R.w0_2 textStyle = this.textStyle;
        Modifier modifier = this.trailingModifier;
        int changed3 = this.changed3;
        // changed3 is forwarded last, as stored. Swapping any of these integers changes what
        // StyledButton receives in those positions.
        ButtonsKt.StyledButton(this.modifier, this.state, textStyle, this.value, this.colorA, this.colorB, this.shapeA, this.shapeB, this.enabled, this.width, this.visible, this.changed, modifier, composer, flags, flags1, changed3);
        return kotlin.Unit.INSTANCE;
    }
}
