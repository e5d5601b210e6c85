/*
 * Captures a modifier, an enabled state, an input field model and an icon, and when invoked with a
 * Composer draws FormInputFieldKt.FormInputWithAction with those four values only. The composer,
 * the int argument and both stored masks stay out of that call.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.coupon.cell.IconModel;
import app.coupon.model.InputFieldModel;

public final class ModifiedContentLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final InputFieldModel field;
    /**
     * Handed to the field as its fourth argument, after the field model.
     */
    public final IconModel icon;
    public final int changed;
    public final int defaults;

    public ModifiedContentLambda(Modifier modifier, boolean enabled, InputFieldModel field, IconModel icon, int changed, int defaults) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.field = field;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The field is a source-form composable: it takes no change or defaults flags.
        FormInputFieldKt.FormInputWithAction(this.modifier, this.enabled, this.field, this.icon);
        return kotlin.Unit.INSTANCE;
    }
}
