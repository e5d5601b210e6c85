/*
 * Captures the arguments of one PaymentService.linkText call so Compose can re-invoke it as a
 * two-argument function. The first argument is the Composer, and the second is only checked for
 * null.
 */
package app.ui.callbacks;

import app.di.modules.ComposeUtils;


import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentMethodContent implements Function2 {
    public final U0.G_2 amount;
    public final String code;
    public final boolean enabled;
    public final long iconUrl;
    public final Map metadata;
    public final Function0 modifier;
    public final Modifier onSelect;
    public final int selected;
    public final int title;
    public final int type;
    public final int value;

    public PaymentMethodContent(
            String code, Modifier onSelect, Map metadata, long iconUrl,
            U0.G_2 amount, boolean enabled, int type,
            int title, Function0 modifier,
            int value, int selected
    ) {
        this.code = code;
        this.onSelect = onSelect;
        this.metadata = metadata;
        this.iconUrl = iconUrl;
        this.amount = amount;
        this.enabled = enabled;
        this.type = type;
        this.title = title;
        this.modifier = modifier;
        this.value = value;
        this.selected = selected;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        obj2.getClass();
        // The field named value carries the flags. It gets 1 ORed in and is run through
        // ComposeUtils.updateFlags. The field named selected is passed separately as the last
        // argument.
        int changed = ComposeUtils.updateFlags(this.value | 1);
        String str = this.code;
        Function0 function0 = this.modifier;
        // The arguments follow the constructor's order, not the field names. For example, code
        // comes first and the Function0 stored in modifier comes ninth.
        PaymentService.linkText(str, this.onSelect, this.metadata, this.iconUrl, this.amount, this.enabled, this.type, this.title, function0, (Composer) obj, changed, this.selected);
        return Unit.INSTANCE;
    }
}
