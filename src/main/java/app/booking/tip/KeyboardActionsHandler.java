package app.booking.tip;

import textfield.KeyboardActionContext;

import platform.SoftKeyboard;

import kotlin.Unit;

import app.coupon.model.PrimaryButtonModel;

import kotlin.jvm.functions.Function1;

import lang.NullChecks;

public final class KeyboardActionsHandler implements Function1 {
    public final PrimaryButtonModel state;
    public final SoftKeyboard onDone;


    public KeyboardActionsHandler(PrimaryButtonModel state, SoftKeyboard onDone) {
        this.state = state;
        this.onDone = onDone;
    }


    @Override
    public final Object invoke(Object obj) {
        NullChecks.checkNotNullParameter((KeyboardActionContext) obj, "$this$KeyboardActions");
        // Fires the same click action, so keyboard done and a tap behave alike.
        state.onClick.invoke();
        SoftKeyboard keyboard = onDone;
        if (keyboard != null) {
            keyboard.hide();
        }
        return Unit.INSTANCE;
    }
}
