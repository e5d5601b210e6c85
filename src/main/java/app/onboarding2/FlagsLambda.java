/*
 * Two-argument function of a Composer and an int that calls OnboardingComposables.showLogo with
 * the captured flags.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;

import Fb.O0_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Recomposition lambda that calls showLogo.
 */
public final class FlagsLambda implements Function2 {

    public final int flags;

    public FlagsLambda(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags come first in this call, and bit 0 is set before O0_2.d, so 0 becomes 1.
        OnboardingComposables.showLogo(O0_2.d(flags | 1), composer);
        return Unit.INSTANCE;
    }
}
