/*
 * Keeps the arguments of one ButtonsKt.PrimaryButton call, among them two U0.G_2 values, two
 * TextCase values and two Modifiers, and repeats that call when invoked with a Composer, returning
 * Unit.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.coupon.model.PrimaryButtonModel;

public final class ToggleContent
implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final PrimaryButtonModel state;
    public final U0.G_2 colorA;
    public final U0.G_2 colorB;
    public final boolean enabled;
    /**
     * Passed to PrimaryButton as an ordinary argument between enabled and trailingModifier, not as
     * a flags value.
     */
    public final int changed;
    public final Modifier trailingModifier;
    public final TextCase leading;
    public final TextCase trailing;
    public final int changed1;
    public final int changed2;

    public ToggleContent(Modifier modifier, PrimaryButtonModel primaryButtonModel, U0.G_2 colorA, U0.G_2 colorB, boolean enabled, int changed, Modifier trailingModifier, TextCase leading, TextCase trailing, int changed1, int changed2) {
        this.modifier = modifier;
        this.state = primaryButtonModel;
        this.colorA = colorA;
        this.colorB = colorB;
        this.enabled = enabled;
        this.changed = changed;
        this.trailingModifier = trailingModifier;
        this.leading = leading;
        this.trailing = trailing;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // changed1 with bit 0 forced on (4 becomes 5) goes through Fb.O0_2.d and follows the
        // composer; changed2 comes last, as stored.
        int flags = Fb.O0_2.d(this.changed1 | 1);
        TextCase trailing = this.trailing;
        int changed2 = this.changed2;
        ButtonsKt.PrimaryButton(this.modifier, this.state, this.colorA, this.colorB, this.enabled, this.changed, this.trailingModifier, this.leading, trailing, composer, flags, changed2);
        return kotlin.Unit.INSTANCE;
    }
}
