package app.onboarding2;

import androidx.compose.runtime.Composer;

import Fb.O0_2;

import kl.a_2;
import kl.o_2;

import Tk.G_2;

/**
 * Recomposition lambda that calls showLinkedTerms with the captured actions.
 */
public final class ComposeBranchLambda implements o_2 {

    public final a_2 onFirst;
    public final a_2 onSecond;
    public final int flags;

    public ComposeBranchLambda(a_2 onFirst, a_2 onSecond, int flags) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flags = flags;
    }

    @Override
    public final Object u(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is forced on the captured flags, for example 2 becomes 3.
        int updated = O0_2.d(flags | 1);
        OnboardingComposables.showLinkedTerms(onFirst, onSecond, composer, updated);
        return G_2.a;
    }
}
