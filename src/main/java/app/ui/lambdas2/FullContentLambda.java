/*
 * Stores the fourteen arguments of MessageSendPolicy.FullContent and two flags words, then replays
 * that call when Compose invokes it with a Composer. The constructor copies each parameter into
 * one field in declaration order. invoke() passes the fields back in that same order, followed by
 * the Composer and both flags words. Adding or reordering an argument therefore means changing the
 * constructor, the fields and the call together.
 */
package app.ui.lambdas2;

import Fb.O0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composables.DialogHolder;
import composables.FieldState;
import composables.OptionState;
import composables.SelectorState;
import composables.ToggleState;

import lists.ListState;

import payments.PaymentSelectionUpdater;

public final class FullContentLambda implements kotlin.jvm.functions.Function2 {
    public final ReactionState reactionState;
    public final PaymentSelectionUpdater selectionUpdater;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final ToggleState firstToggle;
    public final ToggleState secondToggle;
    public final DialogHolder dialogHolder;
    public final OptionState optionState;
    public final FieldState fieldState;
    public final SelectorState selectorState;
    public final ListState listState;
    public final Modifier contentModifier;
    public final kotlin.jvm.functions.Function0 onAction;
    public final int changedFlags;
    /**
     * Unlike changedFlags, this second word reaches O0_2.d without bit 0 being set.
     */
    public final int changedFlags1;

    /**
     * Parameter names do not describe their values, and the assignments below map them by
     * position: the third parameter becomes firstFlag and the thirteenth becomes contentModifier.
     */
    public FullContentLambda(ReactionState reactioningTo, PaymentSelectionUpdater reactingHandler, boolean topically, boolean wrapWith, boolean modifier, ToggleState acceptableCharacters, ToggleState noteRevisionState, DialogHolder notesState, OptionState menuOptions, FieldState updateMenuOption, SelectorState saveAuthorizationState, ListState scrollStates,Modifier
    states, kotlin.jvm.functions.Function0 manageAuthorizations, int        typeFields, int methodAuthorizationGroups) {
        this.reactionState = reactioningTo;
        this.selectionUpdater = reactingHandler;
        this.firstFlag = topically;
        this.secondFlag = wrapWith;
        this.thirdFlag = modifier;
        this.firstToggle = acceptableCharacters;
        this.secondToggle = noteRevisionState;
        this.dialogHolder = notesState;
        this.optionState = menuOptions;
        this.fieldState = updateMenuOption;
        this.selectorState = saveAuthorizationState;
        this.listState = scrollStates;
        this.contentModifier = states;
        this.onAction = manageAuthorizations;
        this.changedFlags = typeFields;
        this.changedFlags1 = methodAuthorizationGroups;
    }

    @Override
    public Object invoke(Object composerArg,   Object changedArg) {
        Composer c = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Modifier modifier = this.contentModifier;
        kotlin.jvm.functions.Function0 mutableScrollState = this.onAction;
        // Only the first flags word gets bit 0 forced on: with 8 and 2 stored, 9 and 2 are handed
        // to O0_2.d.
        MessageSendPolicy.FullContent(
            this.reactionState,
                this.selectionUpdater,
                this.firstFlag,
                this.secondFlag,
                this.thirdFlag,
                this.firstToggle,
                this.secondToggle,
                this.dialogHolder,
                this.optionState,
                this.fieldState,
                this.selectorState,
                this.listState,
                modifier,
                mutableScrollState,
                c,
                O0_2.d(this.changedFlags | 1),
                O0_2.d(this.changedFlags1)
        );
        return kotlin.Unit.INSTANCE;
    }
}
