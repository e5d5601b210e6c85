/*
 * Holds what one SimpleCellContent call needs: a modifier, a payment-method item, colors, a float
 * array, a position, the selected flag and two callbacks. When invoked with a Composer, it passes
 * those eight values in constructor order and returns Unit.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.paymentmethodlist.PaymentMethodItemModel;

public final class ArrayContent implements Function2 {
    public final SimpleCellColors colors;
    public final PaymentMethodItemModel paymentMethodItemModel;
    /**
     * Only the array reference is stored, not a copy, so writes made to the array after
     * construction are what SimpleCellContent sees when invoke runs.
     */
    public final float[] values;
    public final int position;
    public final Modifier modifier;
    public final boolean selected;
    public final Function0 firstAction;
    public final int changedFlags;
    public final Function0 secondAction;
    public ArrayContent(Modifier modifier, PaymentMethodItemModel paymentMethodItemModel, SimpleCellColors colors, float[] values, int position, boolean selected, Function0 firstAction, Function0 secondAction, int changedFlags) {
        this.modifier = modifier;
        this.paymentMethodItemModel = paymentMethodItemModel;
        this.colors = colors;
        this.values = values;
        this.position = position;
        this.selected = selected;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // firstAction and secondAction share a type, so swapping them here or in the constructor
        // still compiles but swaps the callbacks.
        SimpleCellViewKt.SimpleCellContent(this.modifier, this.paymentMethodItemModel, this.colors, this.values, this.position, this.selected, this.firstAction, this.secondAction);
        return Unit.INSTANCE;
    }
}
