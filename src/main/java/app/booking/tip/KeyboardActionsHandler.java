/*
 * Runs the primary button's click action from a keyboard action, then hides the software keyboard.
 */
package app.booking.tip;

import M.A0_2;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;

import app.coupon.model.PrimaryButtonModel;

import kotlin.jvm.functions.Function1;

import checks.NullChecks;

public final class KeyboardActionsHandler implements Function1 {
    public final PrimaryButtonModel state;
    public final SoftwareKeyboardController onDone;


    public KeyboardActionsHandler(PrimaryButtonModel state, SoftwareKeyboardController onDone) {
        this.state = state;
        this.onDone = onDone;
    }


    @Override
    public final Object invoke(Object obj) {
        // A null receiver fails this check before any action runs.
        NullChecks.checkNotNullParameter((A0_2) obj, "$this$KeyboardActions");
        // The click runs before hiding, and a null controller skips only the hide, not the click.
        state.getOnClick().invoke();
        SoftwareKeyboardController keyboard = onDone;
        if (keyboard != null) {
            keyboard.hide();
        }
        return Unit.INSTANCE;
    }
}
