/*
 * Repeats one DialogComposables.DialogScaffold call with a Function1, padding values and a
 * boolean, plus a content lambda that calls the stored h0.a_2 value. Each invocation with a
 * Composer builds that lambda anew and returns Unit.
 */
package app.ui.components2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

public final class PaddedContent
implements kotlin.jvm.functions.Function2 {
    public final Function1 onClick;
    public final PaddingValues padding;
    public final boolean selected;
    public final h0.a_2 contentColor;
    public final int changed;
    public final int changed1;

    public PaddedContent(Function1 onClick, PaddingValues padding, boolean selected, h0.a_2 contentColor, int changed, int changed1) {
        this.onClick = onClick;
        this.padding = padding;
        this.selected = selected;
        this.contentColor = contentColor;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        int flags = Fb.O0_2.d(this.changed | 1);
        h0.a_2 contentColor = this.contentColor;
        int changed1 = this.changed1;
        // The lambda captures this invocation's composer and the flags made from changed with bit
        // 0 set (2 gives 3 before Fb.O0_2.d), and contentColor receives exactly those.
        DialogComposables.DialogScaffold(this.onClick, this.padding, this.selected, () -> {
            contentColor.invoke(composer, flags);
            return kotlin.Unit.INSTANCE;
        });
        return kotlin.Unit.INSTANCE;
    }
}
