/*
 * Captures a modifier, a horizontal alignment and a BookingStatus2 value, and when invoked with a
 * Composer redraws the icon label through ListItemView.renderIconLabel with exactly those three
 * values, then returns Unit. Neither the composer nor the int argument is passed on.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import app.booking.domain.BookingStatus2;

public final class AlignedModifierLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    /**
     * Handed straight to the label renderer as its second argument, after the modifier.
     */
    public final Alignment.Horizontal alignment;
    public final BookingStatus2 status;
    public final int changed;
    public final int defaults;

    public AlignedModifierLambda(Modifier modifier, Alignment.Horizontal alignment, BookingStatus2 status, int changed, int defaults) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.status = status;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The label is a source-form composable: it takes no change or defaults flags.
        ListItemView.renderIconLabel(this.modifier, this.alignment, this.status);
        return kotlin.Unit.INSTANCE;
    }
}
