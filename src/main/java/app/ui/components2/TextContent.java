/*
 * Stores a Modifier, a String and two integers and, invoked with a Composer, repeats one
 * ItemRendererKt.ErrorText call, returning Unit.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TextContent implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int changed1;
    public final Modifier modifier;
    public final String text;

    public TextContent(int changed, int changed1, Modifier modifier, String text) {
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updateChangedFlags = Fb.O0_2.d(this.changed | 1);
        int changed1 = this.changed1;
        // ErrorText takes the integers first: changed with bit 0 set (0 becomes 1) after
        // Fb.O0_2.d, then changed1 as stored, then the composer, modifier and text.
        ItemRendererKt.ErrorText(updateChangedFlags, changed1, composer, this.modifier, this.text);
        return kotlin.Unit.INSTANCE;
    }
}
