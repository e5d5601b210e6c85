/*
 * Keeps a Modifier and a SelectableButtonModel and, given a Composer, repeats the
 * ButtonsKt.ModelButton call with them, returning Unit.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.coupon.cell.SelectableButtonModel;

public final class EventContent
implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final SelectableButtonModel event;
    public final int changed;

    public EventContent(Modifier modifier, SelectableButtonModel selectableButtonModel, int changed) {
        this.modifier = modifier;
        this.event = selectableButtonModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The changed value with bit 0 forced on (2 becomes 3) passes through Fb.O0_2.d and
        // becomes ModelButton's last argument.
        int flags = Fb.O0_2.d(this.changed | 1);
        ButtonsKt.ModelButton(this.modifier, this.event, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
