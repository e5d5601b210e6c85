/*
 * Keeps the arguments of one GradientButton.GradientOverlay call and, given a Composer, makes the
 * same call again and returns Unit.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ClickableContent
implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final boolean selected;
    public final boolean visible;
    public final h0.a_2 contentColor;
    public final int changed;

    public ClickableContent(Modifier modifier, boolean selected, boolean visible, h0.a_2 contentColor, int changed) {
        this.modifier = modifier;
        this.selected = selected;
        this.visible = visible;
        this.contentColor = contentColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The stored changed value with bit 0 set goes through Fb.O0_2.d and becomes
        // GradientOverlay's last argument; for example 4 becomes 5.
        int flags = Fb.O0_2.d(this.changed | 1);
        h0.a_2 contentColor = this.contentColor;
        GradientButton.GradientOverlay(this.modifier, this.selected, this.visible, contentColor, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
