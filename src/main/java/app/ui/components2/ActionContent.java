/*
 * Captures the arguments of a FormInputTextField call in final fields and replays that call when
 * invoked with a Composer and a boxed change word. The constructor takes a modifier, an enabled
 * flag, the input model, an icon, a color scheme, a shape, two content modifiers and two flag
 * words. invoke passes the eight UI values to FormInputTextField in the same order the constructor
 * received them.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.coupon.cell.IconModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coupon.model.InputFieldModel;

public final class ActionContent implements Function2 {
    public final boolean enabled;
    public final InputFieldModel inputFieldModel;
    public final int changedFlags;
    public final int defaultFlags;
    public final IconModel iconModel;
    public final M.C0_2 colorScheme;
    public final M.B0_2 fieldShape;
    public final r0.B_2 firstContentModifier;
    public final r0.B_2 secondContentModifier;
    public final Modifier modifier;
    /**
     * Every argument is stored as given, with no null checks, so a null model reaches
     * FormInputTextField unchanged when invoke runs.
     */
    public ActionContent(Modifier modifier, boolean enabled, InputFieldModel inputFieldModel, IconModel iconModel, M.C0_2 colorScheme, M.B0_2 fieldShape, r0.B_2 firstContentModifier, r0.B_2 secondContentModifier, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.inputFieldModel = inputFieldModel;
        this.iconModel = iconModel;
        this.colorScheme = colorScheme;
        this.fieldShape = fieldShape;
        this.firstContentModifier = firstContentModifier;
        this.secondContentModifier = secondContentModifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The first argument must be a Composer and the second a Number; any other type fails with
        // ClassCastException before FormInputTextField is reached.
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Argument order must track FormInputTextField exactly: the keyboard options and actions,
        // then the field's focus requester and the next field's.
        FormInputFieldKt.FormInputTextField(this.modifier, this.enabled, this.inputFieldModel, this.iconModel, this.colorScheme, this.fieldShape, this.firstContentModifier, this.secondContentModifier);
        // Function2 must return an Object, so Unit.INSTANCE is returned because the call yields
        // nothing.
        return Unit.INSTANCE;
    }
}
