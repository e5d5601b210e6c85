/*
 * Composable lambda that redraws the payment sheet: it keeps the loading state, the item list, the
 * selected PaymentMethod2 and three callbacks, and passes them unchanged to paymentSheetContent.
 */
package app.payment3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.parcel.PaymentMethod2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import java.util.List;

public final class ComposableStateLambda implements Function2 {
    public final LoadingState state;
    public final List items;
    public final PaymentMethod2 uiState;
    public final Function1 onEvent;
    public final Function0 onAction;
    public final Function0 onSecondary;
    public final int changedBits;

    /**
     * Constructor order matches the call order used in invoke, with changedBits last.
     */
    public ComposableStateLambda(LoadingState state, List items, PaymentMethod2 uiState, Function1 onEvent, Function0 onAction, Function0 onSecondary, int changedBits) {
        this.state = state;
        this.items = items;
        this.uiState = uiState;
        this.onEvent = onEvent;
        this.onAction = onAction;
        this.onSecondary = onSecondary;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerInput, Object changedInput) {
        // A composer argument of another type fails here with ClassCastException, as does a
        // non-Integer changed argument on the next line.
        final Composer composer = (Composer) composerInput;
        ((Integer) changedInput).intValue();
        // Bit 1 is set before updateChangedFlags; with changedBits 4, for example, 5 is passed in.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        PaymentComposables.paymentSheetContent(state, items, uiState, onEvent, onAction, onSecondary);
        return Unit.INSTANCE;
    }
}
