/*
 * Two-argument function of a Composer and an int that calls OnboardingComposables.showTermsBody
 * again with the captured enabled flag, its three actions and its flags. The int argument is not
 * forwarded; only the captured flags reach the call.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;

import Fb.O0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Recomposition lambda that calls showTermsBody with the captured arguments.
 */
public final class ToggleStateLambda implements Function2 {

    public final boolean enabled;
    public final Function0 onEnable;
    public final Function0 onDisable;
    public final Function0 onReset;
    public final int flags;

    public ToggleStateLambda(boolean enabled,
                             Function0 onEnable,
                             Function0 onDisable,
                             Function0 onReset,
                             int flags) {
        this.enabled = enabled;
        this.onEnable = onEnable;
        this.onDisable = onDisable;
        this.onReset = onReset;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is set on the captured flags before O0_2.d, so 8 becomes 9; a value that already
        // has bit 0 set is unchanged.
        int updated = O0_2.d(flags | 1);
        OnboardingComposables.showTermsBody(enabled, onEnable, onDisable, onReset, composer, updated);
        return Unit.INSTANCE;
    }
}
