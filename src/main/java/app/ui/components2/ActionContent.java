package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.coupon.cell.IconModel;
import focus.ContentModifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.FieldColorScheme;
import material.FormFieldShape;
import app.coupon.model.InputFieldModel;

/**
 * Restart lambda for FormInputTextField, keeping enabled state, field model, icon, colors, shape
 * and two content modifiers.
 */
public final class ActionContent implements Function2 {
    public final boolean enabled;
    public final InputFieldModel inputFieldModel;
    public final int changedFlags;
    public final int defaultFlags;
    public final IconModel iconModel;
    public final FieldColorScheme colorScheme;
    public final FormFieldShape fieldShape;
    public final ContentModifier firstContentModifier;
    public final ContentModifier secondContentModifier;
    public final Modifier modifier;
    public ActionContent(Modifier modifier, boolean enabled, InputFieldModel inputFieldModel, IconModel iconModel, FieldColorScheme colorScheme, FormFieldShape fieldShape, ContentModifier firstContentModifier, ContentModifier secondContentModifier, int changedFlags, int defaultFlags) {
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
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Argument order must track FormInputTextField exactly; "| 1" forces recomposition and
        // defaultFlags preserve defaulted parameters.
        FormInputFieldKt.FormInputTextField(this.modifier, this.enabled, this.inputFieldModel, this.iconModel, this.colorScheme, this.fieldShape, this.firstContentModifier, this.secondContentModifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
