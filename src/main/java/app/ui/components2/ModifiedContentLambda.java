package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.coupon.cell.IconModel;
import app.coupon.model.InputFieldModel;

/**
 * Restart block that calls FormInputWithAction again with the same captured arguments.
 */
public final class ModifiedContentLambda implements kl.Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final InputFieldModel field;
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
        // The low bit of changed is set before the flags are passed on. The defaults mask is
        // forwarded unchanged, so omitted parameters keep their defaults.
        int flags = Fb.O0_2.d(this.changed | 1);
        FormInputFieldKt.FormInputWithAction(this.modifier, this.enabled, this.field, this.icon, composer, flags, this.defaults);
        return Tk.Unit.a;
    }
}
