/*
 * Captures what a styled form input needs: a modifier, an enabled state, a field model, the M.C0_2
 * and M.B0_2 values, the focus and nextFocus objects and an action callback. When invoked with a
 * Composer it calls FormInputFieldKt.FormInputStyledField with those eight values in constructor
 * order; the composer and the int argument are not forwarded.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.coupon.model.InputFieldModel;

public final class FocusableContentLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final InputFieldModel field;
    public final M.C0_2 options;
    public final M.B0_2 actions;
    public final r0.B_2 focus;
    /**
     * Passed right after focus. Both fields share a type, so swapping them in the constructor or
     * in the call would still compile and would hand the field the wrong object.
     */
    public final r0.B_2 nextFocus;
    public final kotlin.jvm.functions.Function0 onAction;
    public final int changed;

    public FocusableContentLambda(Modifier modifier, boolean enabled, InputFieldModel field, M.C0_2 options, M.B0_2 actions, r0.B_2 focus, r0.B_2 nextFocus, kotlin.jvm.functions.Function0 onAction, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.field = field;
        this.options = options;
        this.actions = actions;
        this.focus = focus;
        this.nextFocus = nextFocus;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The field is a source-form composable: it takes no change or defaults flags.
        FormInputFieldKt.FormInputStyledField(this.modifier, this.enabled, this.field, this.options, this.actions, this.focus, this.nextFocus, this.onAction);
        return kotlin.Unit.INSTANCE;
    }
}
