package driverdetails;

import Fb.O0_2;

import Tk.G_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.components2.WaveAnimationKt;

/**
 * The kind chooses which composable to re-invoke when this scope restarts.
 */
public final class ParameterizedComposable implements kl.o_2 {
    public final int kind;
    public final Tk.g_2 content;
    public final Modifier modifier;
    public final int changed;

    public ParameterizedComposable(Modifier modifier, Tk.g_2 content, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object u(Object obj, Object obj2) {
        // Setting bit 0 of the changed mask marks the restart as forced, so parameters are not
        // skipped.
        int d = O0_2.d(this.changed | 1);
        switch (this.kind) {
            case 0:
                PaymentMethodScreens.ActionRow(d, (Composer) obj, this.modifier, (kl.a_2) this.content);
                return G_2.a;
            default:
                WaveAnimationKt.WaveAnimation(this.modifier, (h0.a_2) this.content, (Composer) obj, d);
                return G_2.a;
        }
    }
}
