/*
 * Captures the whole argument list of a decorated text field: value, label, value callback,
 * modifier, click callback, four booleans, trailing icon content, a color, a focus object, the
 * M.C0_2 and M.B0_2 values and a text transformation. It also holds two change-flag words and a
 * defaults mask. When invoked with a Composer it rebuilds the
 * TextFieldComponents.DecoratedTextField call from them in constructor order.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class TextFieldContentLambda implements kotlin.jvm.functions.Function2 {
    public final String value;
    public final String label;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean isError;
    /**
     * The four booleans run enabled, readOnly, isError, singleLine in both the constructor and the
     * call. A mix-up among them would still compile.
     */
    public final boolean singleLine;
    public final kotlin.jvm.functions.Function2 trailingIcon;
    /**
     * Passed as-is between trailingIcon and focus.
     */
    public final long color;
    public final r0.B_2 focus;
    public final M.C0_2 options;
    public final M.B0_2 actions;
    public final a1.a0_2 transformation;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public TextFieldContentLambda(String value, String label, Function1 onValueChange, Modifier modifier, kotlin.jvm.functions.Function0 onClick, boolean enabled, boolean readOnly, boolean isError, boolean singleLine, kotlin.jvm.functions.Function2 trailingIcon, long color, r0.B_2 focus, M.C0_2 options, M.B0_2 actions, a1.a0_2 transformation, int changed, int changed1, int defaults) {
        this.value = value;
        this.label = label;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.isError = isError;
        this.singleLine = singleLine;
        this.trailingIcon = trailingIcon;
        this.color = color;
        this.focus = focus;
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
        // Bit 0 of the first flag word is forced on, so 0x10 becomes 0x11; changed1 gets no such
        // change, and defaults goes through exactly as captured.
        int flags = Fb.O0_2.d(this.changed | 1);
        int flags1 = Fb.O0_2.d(this.changed1);
        TextFieldComponents.DecoratedTextField(this.value, this.label, this.onValueChange, this.modifier, this.onClick, this.enabled, this.readOnly, this.isError, this.singleLine, this.trailingIcon, this.color, this.focus, this.options, this.actions, this.transformation, composer, flags, flags1, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
