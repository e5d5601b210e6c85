package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import app.booking.domain.BookingStatus2;

/**
 * Restart block for renderIconLabel, using the captured modifier, alignment and status.
 */
public final class AlignedModifierLambda implements kl.Function2 {
    public final Modifier modifier;
    public final Alignment.b_2 alignment;
    public final BookingStatus2 status;
    public final int changed;
    public final int defaults;

    public AlignedModifierLambda(Modifier modifier, Alignment.b_2 alignment, BookingStatus2 status, int changed, int defaults) {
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
        // Bit 1 is set on changed. The defaults mask is passed through, so parameters that were
        // omitted stay at their defaults.
        int flags = Fb.O0_2.d(this.changed | 1);
        ListItemView.renderIconLabel(this.modifier, this.alignment, this.status, composer, flags, this.defaults);
        return Tk.Unit.a;
    }
}
