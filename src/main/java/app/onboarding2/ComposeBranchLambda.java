/*
 * Two-argument function of a Composer and an int that calls OnboardingComposables.showLinkedTerms
 * again with the two actions and the flags it captured.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;

import Fb.O0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Recomposition lambda that calls showLinkedTerms with the captured actions.
 */
public final class ComposeBranchLambda implements Function2 {

    public final Function0 onFirst;
    public final Function0 onSecond;
    public final int flags;

    public ComposeBranchLambda(Function0 onFirst, Function0 onSecond, int flags) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The call gets the captured flags, not the int argument: bit 0 is set and the result goes
        // through O0_2.d, so flags 6 becomes 7 before that call.
        int updated = O0_2.d(flags | 1);
        OnboardingComposables.showLinkedTerms(onFirst, onSecond, composer, updated);
        return Unit.INSTANCE;
    }
}
