/*
 * Keeps the arguments of one DialogComposables.TitledDialog call, two strings and two callbacks
 * among them, and repeats that call with a Composer, returning Unit.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

public final class TitledContent
implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final Function1 onValueChange;
    public final String content;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final h0.a_2 contentColor;
    public final int changed;
    public final int changed1;

    /**
     * The constructor order matches TitledDialog's argument order, not the order in which the
     * fields are declared.
     */
    public TitledContent(String title, boolean selected, Function1 onValueChange, String content, kotlin.jvm.functions.Function0 onClick, h0.a_2 contentColor, int changed, int changed1) {
        this.title = title;
        this.selected = selected;
        this.onValueChange = onValueChange;
        this.content = content;
        this.onClick = onClick;
        this.contentColor = contentColor;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // changed with bit 0 set (10 becomes 11) goes through Fb.O0_2.d and follows the composer;
        // changed1 comes last, as stored.
        int flags = Fb.O0_2.d(this.changed | 1);
        h0.a_2 contentColor = this.contentColor;
        int changed1 = this.changed1;
        DialogComposables.TitledDialog(this.title, this.selected, this.onValueChange, this.content, this.onClick, contentColor, composer, flags, changed1);
        return kotlin.Unit.INSTANCE;
    }
}
