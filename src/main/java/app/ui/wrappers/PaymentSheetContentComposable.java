/*
 * Captures the arguments of SavedPaymentOptionItems.PaymentSheetContent and calls it again with a
 * given Composer, returning Done. Three booleans (expanded, enabled, loading) and two Function1
 * callbacks (onSelect, onConfirm) are adjacent, so the call's order must follow
 * PaymentSheetContent's signature exactly.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import core.Done;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import options.OptionsState;

import kotlin.jvm.functions.Function1;

public final class PaymentSheetContentComposable implements Function2 {
    public final OptionsState sheetState;
    public final Modifier modifier;
    public final Function1 onConfirm;
    public final float elevation;
    public final boolean expanded;
    public final boolean enabled;
    public final Function1 onSelect;
    public final boolean loading;
    public final Function0 onDismiss;
    /**
     * Flag word from the constructor, adjusted only in invoke.
     */
    public final int changed;

    public PaymentSheetContentComposable(OptionsState sheetState, float elevation, boolean expanded, boolean enabled, boolean loading, Function0 onDismiss, Function1 onSelect, Function1 onConfirm, Modifier modifier, int changed) {
        this.sheetState = sheetState;
        this.elevation = elevation;
        this.expanded = expanded;
        this.enabled = enabled;
        this.loading = loading;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        number.intValue();
        // Bit 0 is OR-ed in, so a stored 12 is converted as 13.
        int changedFlags = ComposeUtils.changedFlags(this.changed | 1);
        // onDismiss, a Function0, sits between loading and onSelect.
        SavedPaymentOptionItems.PaymentSheetContent(this.sheetState, this.elevation, this.expanded, this.enabled, this.loading, this.onDismiss, this.onSelect, this.onConfirm, this.modifier, composer, changedFlags);
        return Done.INSTANCE;
    }
}
