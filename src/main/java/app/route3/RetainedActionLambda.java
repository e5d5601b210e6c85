/*
 * Two-argument function of a Composer and an int that calls SheetComposables.showWhereToButton
 * again with the captured action and flags.
 */
package app.route3;

import androidx.compose.runtime.Composer;

import Fb.O0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Recomposition lambda that calls showWhereToButton with the captured action.
 */
public final class RetainedActionLambda implements Function2 {

    public final Function0 action;
    public final int flags;

    public RetainedActionLambda(Function0 function0, int flags) {
        this.action = function0;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The int argument is not forwarded; the captured flags get bit 0 set first, so 0 becomes
        // 1 before O0_2.d.
        int updated = O0_2.d(flags | 1);
        SheetComposables.showWhereToButton(action, composer, updated);
        return Unit.INSTANCE;
    }
}
