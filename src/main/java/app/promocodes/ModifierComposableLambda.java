/*
 * Recomposition callback that calls ActionButton again with the captured modifier and button
 * model.
 */
package app.promocodes;

import app.di.modules.ComposeUtils;

import app.coupon.model.PrimaryButtonModel;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ModifierComposableLambda implements Function2 {
    public final Modifier modifier;
    public final PrimaryButtonModel state;
    public final int changedBits;
    
    /**
     * The parameter order differs from the field order: changedBits comes first here, and
     * ActionButton likewise takes the flags first, then composer, modifier and state.
     */
    public ModifierComposableLambda(int changedBits, Modifier modifier, PrimaryButtonModel state) {
        this.modifier = modifier;
        this.state = state;
        this.changedBits = changedBits;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // changedBits | 1 turns 2 into 3.
        ComposablesKt.ActionButton(ComposeUtils.updateChangedFlags(changedBits | 1), composer, modifier, state);
        return Unit.INSTANCE;
    }
}
