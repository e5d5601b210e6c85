/*
 * Composable lambda that draws the tip input body again. It stores a B_2 value, the current text,
 * two callbacks and a label, and invoke passes these five to CustomTipInputDialogKt.TipInputBody
 * in constructor order.
 */
package app.input;

import Fb.O0_2;

import r0.B_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class InputFieldContent implements Function2 {
    public final B_2 contentModifier;
    public final String text;
    public final Function1 onTextChange;
    /**
     * onTextChange and onDone are both Function1, so swapping them at construction would compile
     * while wiring text edits to the done action.
     */
    public final Function1 onDone;
    public final String label;
    public final int changedFlags;

    public InputFieldContent(B_2 contentModifier, String text, Function1 onTextChange, Function1 onDone, String label, int changedFlags) {
        this.contentModifier = contentModifier;
        this.text = text;
        this.onTextChange = onTextChange;
        this.onDone = onDone;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This cast throws ClassCastException for any type other than Composer, and a null second
        // argument fails the unboxing below.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The source-form TipInputBody takes no composer or changed flags.
        CustomTipInputDialogKt.TipInputBody(this.contentModifier, this.text, this.onTextChange, this.onDone, this.label);
        return Unit.INSTANCE;
    }
}
