package app.route3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import Fb.O0_2;

import kl.a_2;
import kl.o_2;

import Tk.G_2;

/**
 * Recomposition lambda that calls showDragSheet with the captured arguments.
 */
public final class FieldLambda implements o_2 {

    public final Modifier modifier;
    public final String label;
    public final a_2 onAction;
    public final int flags;

    /**
     * Constructor takes flags first, unlike the field order; callers must keep that position.
     */
    public FieldLambda(int flags, Modifier modifier, String label, a_2 onAction) {
        this.modifier = modifier;
        this.label = label;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object u(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is forced on, for example flags 4 becomes 5.
        int updated = O0_2.d(flags | 1);
        // The target takes the flags and composer before the captured values.
        SheetComposables.showDragSheet(updated, composer, modifier, label, onAction);
        return G_2.a;
    }
}
