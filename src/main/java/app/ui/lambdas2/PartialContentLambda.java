/*
 * Holds the ten arguments of MessageSendPolicy.PartialContent and replays the call when Compose
 * invokes it with a Composer and a flags int. The fields follow the constructor order, and
 * invoke() passes them back in that order ahead of the Composer, so the constructor, the fields
 * and the call must stay aligned. Compared with FullContentLambda, it carries no reaction state,
 * list state, modifier or callback, and only one flags word.
 */
package app.ui.lambdas2;

import Fb.O0_2;

import androidx.compose.runtime.Composer;

import composables.DialogHolder;
import composables.FieldState;
import composables.OptionState;
import composables.SelectorState;
import composables.ToggleState;

import payments.PaymentSelectionUpdater;

public final class PartialContentLambda implements kotlin.jvm.functions.Function2 {
    public final boolean flag;
    public final PaymentSelectionUpdater paymentSelectionUpdater;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final ToggleState toggleState;
    public final ToggleState toggleState2;
    public final DialogHolder dialogHolder;
    public final OptionState optionState;
    public final FieldState fieldState;
    public final SelectorState selectorState;
    public final int changedFlags;

    public PartialContentLambda(boolean flag, PaymentSelectionUpdater paymentSelectionUpdater, boolean secondFlag, boolean thirdFlag, ToggleState toggleState, ToggleState toggleState2, DialogHolder dialogHolder, OptionState optionState, FieldState fieldState, SelectorState selectorState, int changedFlags) {
        this.flag = flag;
        this.paymentSelectionUpdater = paymentSelectionUpdater;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.toggleState = toggleState;
        this.toggleState2 = toggleState2;
        this.dialogHolder = dialogHolder;
        this.optionState = optionState;
        this.fieldState = fieldState;
        this.selectorState = selectorState;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke( Object composerArg,  Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 of changedFlags is set first, so 6 becomes 7, and the int supplied by the caller
        // plays no part in what is passed on.
        MessageSendPolicy.PartialContent(
                this.flag,
                this.paymentSelectionUpdater,
                this.secondFlag,
                this.thirdFlag,
                this.toggleState,
                this.toggleState2,
                this.dialogHolder,
                this.optionState,
                this.fieldState,
                this.selectorState,
                composer,
                O0_2.d(this.changedFlags | 1)
        );
        return kotlin.Unit.INSTANCE;
    }
}
