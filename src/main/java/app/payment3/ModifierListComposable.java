/*
 * Composable lambda that draws the list of payment options: it stores a modifier, the items, the
 * current PaymentMethod2 and the select and dismiss callbacks, and passes them to
 * paymentOptionsList.
 */
package app.payment3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.parcel.PaymentMethod2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class ModifierListComposable implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final PaymentMethod2 state;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int changedBits;

    /**
     * changedBits comes last; invoke combines it with bit 1 and does not forward it to
     * paymentOptionsList.
     */
    public ModifierListComposable(Modifier modifier, List items, PaymentMethod2 state, Function1 onSelect, Function0 onDismiss, int changedBits) {
        this.modifier = modifier;
        this.items = items;
        this.state = state;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerInput, Object changedInput) {
        // The changed argument must be an Integer; null or another type throws here.
        final Composer composer = (Composer) composerInput;
        ((Integer) changedInput).getClass();
        // With changedBits 0, updateChangedFlags receives 1.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        final Function1 onSelect = this.onSelect;
        final Function0 onDismiss = this.onDismiss;
        PaymentComposables.paymentOptionsList(modifier, items, state, onSelect, onDismiss);
        return Unit.INSTANCE;
    }
}
