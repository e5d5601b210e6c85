/*
 * Captures the arguments of an outlined text field (value, label, value callback, modifier, the
 * enabled and readOnly flags, a placeholder, an error flag, the M.C0_2 and M.B0_2 values and a
 * text transformation) plus two change-flag words and a defaults mask. When invoked with a
 * Composer it calls TextFieldComponents.OutlinedTextField with them and the composer.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class TextFieldContentLambda2 implements kotlin.jvm.functions.Function2 {
    public final String value;
    public final String label;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    /**
     * Sits between readOnly and isError. Three fields are Strings, so swapping it with value or
     * label would compile.
     */
    public final String placeholder;
    public final boolean isError;
    public final M.C0_2 options;
    public final M.B0_2 actions;
    public final a1.a0_2 transformation;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public TextFieldContentLambda2(String value, String label, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, String placeholder, boolean isError, M.C0_2 options, M.B0_2 actions, a1.a0_2 transformation, int changed, int changed1, int defaults) {
        this.value = value;
        this.label = label;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.placeholder = placeholder;
        this.isError = isError;
        this.options = options;
        this.actions = actions;
        this.transformation = transformation;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed gets the lowest bit set (6 becomes 7); changed1 enters Fb.O0_2.d unaltered,
        // and defaults is passed as stored.
        int flags = Fb.O0_2.d(this.changed | 1);
        int flags1 = Fb.O0_2.d(this.changed1);
        TextFieldComponents.OutlinedTextField(this.value, this.label, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.placeholder, this.isError, this.options, this.actions, this.transformation, composer, flags, flags1, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
