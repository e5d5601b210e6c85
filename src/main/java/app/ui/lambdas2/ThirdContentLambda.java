/*
 * Captures a flag, option, field and selector states and a modifier. When Compose invokes it with
 * a Composer, it calls MessageSendPolicy.ThirdContent with those values in stored order, followed
 * by the Composer and a flags value.
 */
package app.ui.lambdas2;

import Fb.O0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composables.FieldState;
import composables.OptionState;
import composables.SelectorState;

public final class ThirdContentLambda implements kotlin.jvm.functions.Function2 {
    public final boolean flag;
    public final OptionState optionState;
    public final FieldState fieldState;
    public final SelectorState selectorState;
    public final Modifier modifier;
    public final int changedFlags;

    public ThirdContentLambda(boolean flag, OptionState optionState, FieldState fieldState, SelectorState selectorState, Modifier modifier, int changedFlags) {
        this.flag = flag;
        this.optionState = optionState;
        this.fieldState = fieldState;
        this.selectorState = selectorState;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg,  Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changedFlags get bit 0 set first, so 10 becomes 11, before O0_2.d; the
        // incoming int is only unboxed, so a non-Integer argument throws ClassCastException.
        MessageSendPolicy.ThirdContent(
                this.flag,
                this.optionState,
                this.fieldState,
                this.selectorState,
                this.modifier,
                composer,
                O0_2.d(this.changedFlags | 1)
        );
        return kotlin.Unit.INSTANCE;
    }
}
