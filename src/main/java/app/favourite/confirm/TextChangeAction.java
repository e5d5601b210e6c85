/*
 * One-argument callback that forwards its argument to a callback and updates a MutableState, with
 * order and stored value depending on kind. Kind 0 stores the text and then forwards it. Kind 1
 * stores false and then forwards a PaymentMethod2. Kind 2 forwards a dropdown item and then stores
 * false. Any other kind forwards a code and then stores it.
 */
package app.favourite.confirm;

import androidx.compose.runtime.MutableState;

import composables.ListItemTrailing;

import app.parcel.PaymentMethod2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class TextChangeAction implements Function1 {
    public final int kind;
    public final Function1 callback;
    /**
     * Holds text for kind 0 and the default kind, and a Boolean for kinds 1 and 2.
     */
    public final MutableState state;

    public TextChangeAction(Function1 function1, MutableState mutableState, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                String text = (String) argument;
                Intrinsics.checkNotNullParameter(text, "it");
                // State is set before the callback, so the callback already sees the new text in
                // the state.
                this.state.setValue(text);
                this.callback.invoke(text);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 has no null check, so a null argument reaches the callback.
                argument = (PaymentMethod2) argument;
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke(argument);
                return Unit.INSTANCE;
            case 2:
                ListItemTrailing.Dropdown.Item item = (ListItemTrailing.Dropdown.Item) argument;
                Intrinsics.checkNotNullParameter(item, "item");
                this.callback.invoke(item);
                // The state changes only after the callback returns. If the callback throws, the
                // state keeps its old value.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                String code = (String) argument;
                Intrinsics.checkNotNullParameter(code, "code");
                this.callback.invoke(code);
                // As with kind 2, the code is stored only after the callback succeeds.
                this.state.setValue(code);
                return Unit.INSTANCE;
        }
    }
}
