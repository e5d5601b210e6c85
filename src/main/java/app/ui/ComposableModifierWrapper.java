/*
 * Calls FormController.render as a Function2 with the stored modifier, text, action and enabled
 * flag plus the Composer. The changed flags come from flags with the lowest bit set.
 */
package app.ui;

import app.di.modules.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableModifierWrapper implements Function2 {
    public final Function0 action;
    public final boolean enabled;
    public final Modifier modifier;
    public final String text;
    public final int flags;

    /**
     * The constructor takes the flags int first and the boolean last. This order is different from
     * the field order.
     */
    public ComposableModifierWrapper(int i, Modifier modifier, String str, Function0 function0, boolean z) {
        this.text = str;
        this.enabled = z;
        this.action = function0;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags go first in this call. For example, flags 6 is passed to updateChangedFlags as
        // 7.
        FormController.render(ComposeUtils.updateChangedFlags(this.flags | 1), composer, this.modifier, this.text, this.action, this.enabled);
        return Unit.INSTANCE;
    }
}
