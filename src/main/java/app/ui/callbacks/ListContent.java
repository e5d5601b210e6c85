/*
 * Captures the arguments of one PaymentService.clickableText call so Compose can run it again
 * later as a two-argument function. The first argument is used as the Composer, and the second is
 * only checked for null.
 */
package app.ui.callbacks;

import app.di.modules.ComposeUtils;


import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class ListContent implements Function2 {
    public final long textColor;

    public final int overflow;
    public final int enabled;
    public final Function1 flags;

    public final String text;

    public final Modifier modifier;
    public final int selected;
    public final Map metadata;
    public final U0.G_2 type;

    public ListContent(
            String text, Modifier modifier, Map metadata, long textColor,
            U0.G_2 type, int overflow, int enabled,
            Function1 flags, int selected
    ) {
        this.text = text;
        this.modifier = modifier;
        this.metadata = metadata;
        this.textColor = textColor;
        this.type = type;
        this.overflow = overflow;
        this.enabled = enabled;
        this.flags = flags;
        this.selected = selected;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only null-checked. The captured flags, not this argument, are used for the call below.
        obj2.getClass();
        // ORs 1 into the captured selected flags before passing them through
        // ComposeUtils.updateFlags. For example, 4 becomes 5 before the update.
        int changed = ComposeUtils.updateFlags(this.selected | 1);
        int i = this.enabled;
        Function1 function1 = this.flags;
        PaymentService.clickableText(this.text, this.modifier, this.metadata, this.textColor, this.type, this.overflow, i, function1, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
