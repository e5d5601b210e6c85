/*
 * Captures the full argument set of a suggestion text field: label, starting value, value
 * callback, suggestion list, two modifiers, dismiss and done callbacks, three boolean states, a
 * focus object and the M.C0_2 and M.B0_2 values, plus two change-flag words. When invoked with a
 * Composer it rebuilds the TextFieldComponents.SuggestionTextField call from them.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListContentLambda2 implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final String initialValue;
    public final Function1 onValueChange;
    public final List suggestions;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final Modifier fieldModifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean isError;
    public final r0.B_2 focus;
    public final M.C0_2 options;
    public final M.B0_2 actions;
    public final kotlin.jvm.functions.Function0 onDone;
    public final int changed;
    public final int changed1;

    public ListContentLambda2(String label, String initialValue, Function1 onValueChange, List suggestions, Modifier modifier, kotlin.jvm.functions.Function0 onDismiss, Modifier fieldModifier, boolean enabled, boolean readOnly, boolean isError, r0.B_2 focus, M.C0_2 options, M.B0_2 actions, kotlin.jvm.functions.Function0 onDone, int changed, int changed1) {
        this.label = label;
        this.initialValue = initialValue;
        this.onValueChange = onValueChange;
        this.suggestions = suggestions;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.fieldModifier = fieldModifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.isError = isError;
        this.focus = focus;
        this.options = options;
        this.actions = actions;
        this.onDone = onDone;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word gets the lowest bit set, for example 16 becomes 17; changed1
        // goes through Fb.O0_2.d as captured.
        int flags = Fb.O0_2.d(this.changed | 1);
        int flags1 = Fb.O0_2.d(this.changed1);
        // Arguments keep constructor order. The two Modifier fields and the two Function0
        // callbacks share types, so a swap here would compile and silently exchange them.
        TextFieldComponents.SuggestionTextField(this.label, this.initialValue, this.onValueChange, this.suggestions, this.modifier, this.onDismiss, this.fieldModifier, this.enabled, this.readOnly, this.isError, this.focus, this.options, this.actions, this.onDone, composer, flags, flags1);
        return kotlin.Unit.INSTANCE;
    }
}
