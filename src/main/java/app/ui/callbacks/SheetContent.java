/*
 * Captures the arguments of one PaymentService.annotatedText call so Compose can re-invoke it as a
 * two-argument function. The first argument is the Composer, and the second is only checked for
 * null.
 */
package app.ui.callbacks;

import app.di.modules.ComposeUtils;


import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class SheetContent implements Function2 {
    public final int amount;
    public final boolean code;
    public final int iconUrl;
    public final Function1 metadata;
    public final Function1 flags;

    public final long color;
    public final Modifier onSelect;
    public final int selected;
    public final Map type;
    public final U0.b_2 value;
    public final U0.G_2 title;

    public SheetContent(
            U0.b_2 value, long color, U0.G_2 title,
            Modifier onSelect, Map type, boolean code, int amount,
            int iconUrl, Function1 metadata, Function1 flags, int selected
    ) {
        this.value = value;
        this.color = color;
        this.title = title;
        this.onSelect = onSelect;
        this.type = type;
        this.code = code;
        this.amount = amount;
        this.iconUrl = iconUrl;
        this.metadata = metadata;
        this.flags = flags;
        this.selected = selected;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        obj2.getClass();
        // The field named selected holds the flags. It has 1 ORed in and is passed through
        // ComposeUtils.updateFlags before the call.
        int changed = ComposeUtils.updateFlags(this.selected | 1);
        U0.b_2 annotatedText = this.value;
        Function1 function1 = this.metadata;
        Function1 function12 = this.flags;
        // The two Function1 fields are passed in order: metadata first, then flags. Swapping them
        // would change which callback linkage PaymentService sees.
        PaymentService.annotatedText(annotatedText, this.color, this.title, this.onSelect, this.type, this.code, this.amount, this.iconUrl, function1, function12, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
