package app.onboarding2;

import androidx.compose.runtime.Composer;

import Fb.O0_2;

import kl.a_2;
import kl.o_2;

import Tk.G_2;

/**
 * Recomposition lambda that calls showTermsLayout with the captured arguments.
 */
public final class ToggleLambda implements o_2 {

    public final boolean enabled;
    public final a_2 onEnable;
    public final a_2 onDisable;
    public final a_2 onReset;
    public final int flags;

    public ToggleLambda(boolean enabled,
                        a_2 onEnable,
                        a_2 onDisable,
                        a_2 onReset,
                        int flags) {
        this.enabled = enabled;
        this.onEnable = onEnable;
        this.onDisable = onDisable;
        this.onReset = onReset;
        this.flags = flags;
    }

    @Override
    public final Object u(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is forced on the captured flags, for example 8 becomes 9; the three actions and
        // enabled are replayed unchanged.
        int updated = O0_2.d(flags | 1);
        OnboardingComposables.showTermsLayout(enabled, onEnable, onDisable, onReset, composer, updated);
        return G_2.a;
    }
}
