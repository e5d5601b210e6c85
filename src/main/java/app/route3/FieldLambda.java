/*
 * Two-argument function of a Composer and an int that calls SheetComposables.showDragSheet again
 * with the captured modifier, label, action and flags.
 */
package app.route3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import Fb.O0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Recomposition lambda that calls showDragSheet with the captured arguments.
 */
public final class FieldLambda implements Function2 {

    public final Modifier modifier;
    public final String label;
    public final Function0 onAction;
    public final int flags;

    /**
     * Flags come first here but last in the field list; callers must pass them first.
     */
    public FieldLambda(int flags, Modifier modifier, String label, Function0 onAction) {
        this.modifier = modifier;
        this.label = label;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is set before O0_2.d, so flags 2 becomes 3, and the result leads the showDragSheet
        // arguments.
        int updated = O0_2.d(flags | 1);
        SheetComposables.showDragSheet(updated, composer, modifier, label, onAction);
        return Unit.INSTANCE;
    }
}
