/*
 * Handles a text change by storing the new string in textState and then calling the model's
 * onValueChange with the string and the model's tag.
 */
package app.promocodes;

import app.coupon.model.InputFieldModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class TextChangeHandler implements Function1 {
    public final InputFieldModel state;
    public final MutableState textState;
    
    public TextChangeHandler(InputFieldModel state, MutableState textState) {
        this.state = state;
        this.textState = textState;
    }
    
    @Override
    public final Object invoke(Object p1) {
        String input = (String) p1;
        // A null input throws before either update happens.
        Intrinsics.checkNotNullParameter(input, "it");
        textState.setValue(p1);
        state.getOnValueChange().invoke(input, state.getTag());
        return Unit.INSTANCE;
    }
}
