/*
 * Captures the arguments of SavedPaymentOptionItems.PaymentOptionRow and calls it again with a
 * given Composer, returning Done. The three booleans selected, enabled and expanded sit side by
 * side in both the constructor and the call. Their order must therefore match PaymentOptionRow's,
 * or values would silently swap.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import core.Done;
import kotlin.jvm.functions.Function2;
import options.OptionsState;

import kotlin.jvm.functions.Function1;

public final class PaymentOptionRowContent implements Function2 {
    public final OptionsState.Item state;
    public final Function1 onSelected;
    public final float elevation;
    public final boolean selected;
    public final boolean enabled;
    public final boolean expanded;
    public final Function1 onClick;
    /**
     * Flag word; invoke sets bit 0 before ComposeUtils.changedFlags, so 2 becomes 3.
     */
    public final int changed;
    public final Modifier modifier;

    public PaymentOptionRowContent(OptionsState.Item state, float elevation, boolean selected, boolean enabled, boolean expanded, Function1 onClick, Function1 onSelected, Modifier modifier, int changed) {
        this.state = state;
        this.elevation = elevation;
        this.selected = selected;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onClick = onClick;
        this.onSelected = onSelected;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        number.intValue();
        int changedFlags = ComposeUtils.changedFlags(this.changed | 1);
        // onClick precedes onSelected here, matching the constructor but not the field declaration
        // order.
        SavedPaymentOptionItems.PaymentOptionRow(this.state, this.elevation, this.selected, this.enabled, this.expanded, this.onClick, this.onSelected, this.modifier, composer, changedFlags);
        return Done.INSTANCE;
    }
}
