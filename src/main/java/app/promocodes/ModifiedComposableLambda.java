/*
 * Recomposition callback that calls InputField again with the captured modifier, input-field model
 * and content action, passing on the Composer it is invoked with.
 */
package app.promocodes;

import app.di.modules.ComposeUtils;

import app.coupon.model.InputFieldModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ModifiedComposableLambda implements Function2 {
    public final Modifier modifier;
    public final InputFieldModel state;
    public final Function0 content;
    public final int changedBits;
    
    public ModifiedComposableLambda(Modifier modifier, InputFieldModel state, Function0 content, int changedBits) {
        this.modifier = modifier;
        this.state = state;
        this.content = content;
        this.changedBits = changedBits;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 of changedBits is forced on before updateChangedFlags, so 16 becomes 17; p2 must
        // be a non-null Integer.
        ComposablesKt.InputField(modifier, state, content, composer, ComposeUtils.updateChangedFlags(changedBits | 1));
        return Unit.INSTANCE;
    }
}
